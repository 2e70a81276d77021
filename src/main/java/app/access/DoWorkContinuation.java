/*
 * Resume state for SuspendWorker.doWork: resuming stores the value, sets the sign bit of label and
 * calls doWork with null and this object.
 */
package app.access;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.ui.lambdas.SuspendWorker;

public final class DoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public DoWorkContinuation(SuspendWorker worker, Continuation completion) {
        super(completion);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // doWork's return value, suspension marker included, is handed back without a Result box.
        return this.owner.doWork(null, (Continuation)this);
    }
}
