/*
 * Resume state for AuthStore.authorize. Each resumption records the delivered value in result,
 * sets the sign bit of label while keeping its low bits, and calls authorize again with this
 * object.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class AuthorizeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthStore owner;

    public AuthorizeContinuation(AuthStore userStore, Continuation continuation) {
        super(continuation);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object authorize = this.owner.authorize( this);
        // A non-suspended return is boxed in a new Result; the suspension marker is passed back as
        // is.
        return authorize == CoroutineSingletons.COROUTINE_SUSPENDED ? authorize :  new Result(authorize);
    }
}
