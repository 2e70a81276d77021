/*
 * State for a suspending SuspendWorker call: it stores the resume result, marks itself in label,
 * and re-enters the worker with itself so the call resumes.
 */
package app.live.epg;

import app.ui.lambdas.SuspendWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWorkerContinuation extends ContinuationImpl {
    /**
     * label holds the resume point plus the resumed flag, and result holds the value delivered on
     * resume.
     */
    public int label;
    public Object result;
    public final SuspendWorker this$0;

    public SuspendWorkerContinuation(SuspendWorker suspendWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // the sign bit marks this continuation as resumed
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
