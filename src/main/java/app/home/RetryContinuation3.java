/*
 * Saves the resumed value, sets the top bit of label, and calls SuspendWorker.d again with a null
 * first argument and this continuation.
 */
package app.home;

import app.ui.lambdas.SuspendWorker;

public final class RetryContinuation3 extends ef.c_2 {
    public final SuspendWorker host;

    /**
     * Filled on each resume, before d is re-entered.
     */
    public Object result;
    public int label;

    public RetryContinuation3(SuspendWorker worker, cf.d_2 continuationImpl) {
        super(continuationImpl);
        this.host = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.host.d(null, this);
    }
}
