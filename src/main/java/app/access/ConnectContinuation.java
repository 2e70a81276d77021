/*
 * Resume state for AuthStore.connect: resuming stores the delivered value, sets the sign bit of
 * label and re-enters connect with this object.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class ConnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthStore owner;

    public ConnectContinuation(AuthStore userStore, Continuation continuation) {
        super(continuation);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object connect = this.owner.connect( this);
        // The suspension marker is compared by identity and returned unwrapped; any other value is
        // boxed in a new Result.
        return connect == CoroutineSingletons.COROUTINE_SUSPENDED ? connect :  new Result(connect);
    }
}
