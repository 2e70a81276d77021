/*
 * Resume state for AuthStore.sync, which is re-entered with two null arguments and this object
 * each time the continuation resumes.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class SyncContinuation extends ContinuationImpl {
    public Object savedA;
    public Object savedB;
    public Object result;
    public int label;
    public final AuthStore owner;

    public SyncContinuation(AuthStore userStore, Continuation continuation) {
        super(continuation);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Suspension is returned as is; any completed sync value is boxed in a new Result.
        Object sync = this.owner.sync(null, null, (Continuation) this);
        return sync == CoroutineSingletons.COROUTINE_SUSPENDED ? sync : new Result(sync);
    }
}
