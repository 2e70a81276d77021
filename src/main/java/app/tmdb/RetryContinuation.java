/*
 * Resumable state for MovieRepo.restorePurchases: a resume saves the incoming value, sets label's
 * sign bit and calls restorePurchases with this object, returning its result.
 */
package app.tmdb;

public final class RetryContinuation extends ef.c_2 {

    public Object result;
    public int label;
    public final MovieRepo this$0;

    public RetryContinuation(MovieRepo movieRepo, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = movieRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restorePurchases(this);
    }
}
