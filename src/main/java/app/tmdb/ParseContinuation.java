/*
 * Resumable state for MovieRepo.fetchDetails: a resume stores the incoming value in result, sets
 * the sign bit of label without clearing its lower bits, and calls fetchDetails with null and this
 * object, returning its result.
 */
package app.tmdb;

public final class ParseContinuation extends ef.c_2 {

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ni.a_2 L$3;
    public long J$0;
    public Object result;
    public int label;
    public final MovieRepo this$0;

    public ParseContinuation(MovieRepo movieRepo, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = movieRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDetails(null, this);
    }

}
