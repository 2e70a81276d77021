/*
 * Holds the label and result of a suspended SuspendWorker emit call and resumes that call when
 * invoked.
 */
package catchup.player;

import app.ui.lambdas.SuspendWorker;
import cf.Continuation;
import ef.ContinuationImpl;

public final class TrackMenuContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendWorker owner;

    public TrackMenuContinuation(SuspendWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Calls emit again with a null value and this object as the continuation, so the worker
        // can read the stored state.
        return this.owner.emit(null, this);
    }
}
