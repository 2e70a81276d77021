/*
 * Continuation state for a suspending SuspendWorker call: it keeps the resume value and a label,
 * and on resumption calls the worker's invoke again with null and itself.
 */
package app.livetv;

import app.coroutines.Continuation2;
import app.coroutines.internal.ContinuationImpl;
import app.ui.lambdas.SuspendWorker;

public final class PlayerStateContinuation extends ContinuationImpl {
    public final SuspendWorker delegate;
    public int label;
    public Object result;

    public PlayerStateContinuation(SuspendWorker suspendWorker, Continuation2 continuation2) {
        super(continuation2);
        this.delegate = suspendWorker;
    }

    @Override // app.coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so label 2 becomes 0x80000002 with its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
