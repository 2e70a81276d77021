/*
 * Carries the resume point of a SuspendWorker.invoke call across a suspension.
 */
package app.home2;

import app.ui.lambdas.SuspendWorker;
import continuations.ContinuationImpl;
import runtime.Continuation2;

public final class WorkerCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public WorkerCallContinuation(SuspendWorker owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After storing the result and setting the sign bit of label, it calls invoke again with
        // null and this object, so invoke reads its state from here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
