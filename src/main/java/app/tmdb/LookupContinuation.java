/*
 * Resumable state for SeriesRepository.lookup: each resume stores its value in result, sets
 * label's sign bit while keeping the lower bits, and calls lookup again with null and this object,
 * returning its result.
 */
package app.tmdb;

public final class LookupContinuation extends ef.c_2 {

    public SeriesRepository L$0;
    public ic.q_2 L$1;
    public Object result;
    public int label;
    public final SeriesRepository this$0;

    public LookupContinuation(SeriesRepository seriesRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookup(null, this);
    }

}
