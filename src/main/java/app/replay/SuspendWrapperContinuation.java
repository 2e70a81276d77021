/*
 * Holds the continuation state for SuspendWorker.invoke: the resume label and the last result. On
 * resume it stores the result and calls invoke again with itself as the continuation.
 */
package app.replay;

import app.ui.lambdas.SuspendWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapperContinuation extends ContinuationImpl {
    public int label;
    public final SuspendWorker owner;
    public Object result;

    public SuspendWrapperContinuation(SuspendWorker suspendWorker, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit follows the Kotlin suspend-function pattern that marks a resume rather than
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
