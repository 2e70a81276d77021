/*
 * Resume state for AccessStore.fetchAccess, which is called again with this object whenever the
 * continuation resumes.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class FetchAccessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccessStore owner;

    public FetchAccessContinuation(AccessStore userStore, Continuation completion) {
        super(completion);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchAccess = this.owner.fetchAccess( this);
        // Every value except COROUTINE_SUSPENDED is wrapped in a new Result before it goes back to
        // the resumer.
        return fetchAccess == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchAccess :  new Result(fetchAccess);
    }
}
