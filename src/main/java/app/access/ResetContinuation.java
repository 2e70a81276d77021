/*
 * Resume state for AuthStore.reset: resuming stores the delivered value, sets the sign bit of
 * label and calls reset again with this object.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class ResetContinuation extends ContinuationImpl {
    public AuthStore savedRepo;
    public Object result;
    public int label;
    public final AuthStore owner;

    public ResetContinuation(AuthStore userStore, Continuation continuation) {
        super(continuation);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loadCredentials = this.owner.reset( this);
        // A completed reset is boxed in a new Result; a suspension goes back unboxed.
        return loadCredentials == CoroutineSingletons.COROUTINE_SUSPENDED ? loadCredentials :  new Result(loadCredentials);
    }
}
