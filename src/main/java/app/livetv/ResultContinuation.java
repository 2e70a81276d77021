/*
 * Keeps the state of one suspended SuspendWorker call. On resumption it stores the resume value in
 * result, flags label, and invokes the worker again with null and itself as the continuation.
 */
package app.livetv;

import app.ui.lambdas.SuspendWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendWorker worker;
    public int label;

    public ResultContinuation(SuspendWorker suspendWorker, Continuation continuation) {
        super(continuation);
        this.worker = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended worker.
        this.label |= Integer.MIN_VALUE;
        return this.worker.invoke(null, this);
    }
}
