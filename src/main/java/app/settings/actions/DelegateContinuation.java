/*
 * Holds the resume state for CaseCollector's suspending emit: on resume it stores the result,
 * flags the label and calls emit again with itself, so emit can continue from the step recorded in
 * label.
 */
package app.settings.actions;

import app.search.CaseCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    /**
     * Value delivered on the latest resume, left here for emit to read.
     */
    public Object result;
    public int label;
    public final CaseCollector this$0;

    public DelegateContinuation(CaseCollector caseCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = caseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        // Emit receives null as its first argument; whatever it needs to carry on is read from
        // this continuation.
        return this.this$0.emit(null, this);
    }
}
