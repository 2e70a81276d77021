/*
 * Keeps the result and step of a suspended SuspendWorker.execute call. invokeSuspend stores the
 * result, sets label's high bit and calls execute again with null and this object.
 */
package app.calralio;

import coroutines.ContinuationImpl;

import app.ui.lambdas.SuspendWorker;

import runtime.Continuation2;

public final class StateContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public StateContinuation(SuspendWorker suspendWorker, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
