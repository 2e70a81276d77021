/*
 * Resumable state for SeriesRepository.request: a resume stores the incoming value, sets the sign
 * bit of label, and calls request with this object as its only argument, returning its result.
 */
package app.tmdb;

public final class RequestContinuation extends ef.c_2 {

    public Object result;
    public int label;
    public final SeriesRepository this$0;

    public RequestContinuation(SeriesRepository seriesRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(this);
    }

}
