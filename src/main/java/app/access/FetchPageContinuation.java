/*
 * Resume state for DataSource.fetchPage, which is re-entered with null for both leading arguments
 * and this object as the continuation.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class FetchPageContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DataSource owner;

    public FetchPageContinuation(DataSource dataSource, Continuation completion) {
        super(completion);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchPage = this.owner.fetchPage(null, null, (Continuation) this);
        // A suspension is passed through unchanged; a finished page result is boxed in a new
        // Result.
        return fetchPage == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPage :  new Result(fetchPage);
    }
}
