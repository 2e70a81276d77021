/*
 * Continuation for a suspended emit on a CaseCollector; it stores the resumed value and the state
 * label for that emit.
 */
package app.flow2;

import app.search.CaseCollector;
import coroutines.Continuation2;
import suspension.ContinuationImpl;

public final class ResumableCallD extends ContinuationImpl {
    public Object result;
    public final CaseCollector owner;
    public int label;

    public ResumableCallD(CaseCollector owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags the call as a resumption, and emit is re-entered with a null value
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
