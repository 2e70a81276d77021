/*
 * Resume state for AuthStore.disconnect, which it re-enters with itself on each resumption after
 * saving the delivered value in result.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class DisconnectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthStore owner;

    public DisconnectContinuation(AuthStore userStore, Continuation continuation) {
        super(continuation);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object disconnect = this.owner.disconnect( this);
        // Only completed calls are boxed, so a caller can still tell a suspension apart from a
        // finished disconnect.
        return disconnect == CoroutineSingletons.COROUTINE_SUSPENDED ? disconnect :  new Result(disconnect);
    }
}
