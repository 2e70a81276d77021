/*
 * A second saved-state object for SuspendWorker.invoke, separate from WorkerCallContinuation.
 */
package app.home2;

import app.ui.lambdas.SuspendWorker;
import continuations.ContinuationImpl;
import runtime.Continuation2;

public final class WorkerCallStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public WorkerCallStateContinuation(SuspendWorker owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming stores the result and sets the top bit of label, keeping the lower bits. It
        // then hands this object back to invoke with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
