/*
 * Keeps the resume state for SuspendWorker.invoke. On resume it saves the result, sets the sign
 * bit of label, and calls invoke again with a null first argument and itself as the continuation.
 */
package app.livetv3;

import app.ui.lambdas.SuspendWorker;

import continuations.ContinuationImpl;

import coroutines.Continuation2;

public final class StreamStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker controller;

    public StreamStateContinuation(SuspendWorker suspendWorker, Continuation2 continuation) {
        super(continuation);
        this.controller = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.controller.invoke(null, this);
    }
}
