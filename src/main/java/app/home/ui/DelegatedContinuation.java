/*
 * Continuation frame for a suspending SuspendWorker call. On resume it stores the result and calls
 * host.invoke again, passing itself so the worker continues from this frame.
 */
package app.home.ui;

import app.ui.lambdas.SuspendWorker;
import continuation.Continuation2;
import coroutines.ContinuationImpl;

public final class DelegatedContinuation extends ContinuationImpl {
    public final SuspendWorker host;
    public int label;
    public Object result;

    public DelegatedContinuation(SuspendWorker suspendWorker, Continuation2 continuation) {
        super(continuation);
        this.host = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result must be stored before re-entering, because the worker reads the value it was
        // resumed with from this frame.
        this.result = obj;
        // High bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.host.invoke(null, this);
    }
}
