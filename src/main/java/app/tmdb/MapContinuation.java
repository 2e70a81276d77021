/*
 * Resumable state for SeriesRepository.map: a resume saves the incoming value, sets the sign bit
 * of label, and returns whatever map yields when called with null and this object.
 */
package app.tmdb;

public final class MapContinuation extends ef.c_2 {

    public ic.d0_2 L$0;
    public Object result;
    public int label;
    public final SeriesRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.map(null, this);
    }

    public MapContinuation(SeriesRepository seriesRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = seriesRepository;
    }
}
