/*
 * Resumable state for MovieRepo.findBestMatch: a resume keeps the incoming value in result, sets
 * label's sign bit while keeping its lower bits, and returns what findBestMatch gives for null and
 * this object.
 */
package app.tmdb;

public final class RefreshContinuation extends ef.c_2 {

    public ic.s L$0;
    public Object result;
    public int label;
    public final MovieRepo this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findBestMatch(null, this);
    }

    public RefreshContinuation(MovieRepo movieRepo, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = movieRepo;
    }

}
