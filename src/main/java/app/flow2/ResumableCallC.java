/*
 * Continuation for a suspended collect on a FlowSource, holding only the resumed value and the
 * state label.
 */
package app.flow2;

import coroutines.Continuation2;
import suspension.ContinuationImpl;

public final class ResumableCallC extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSource owner;

    public ResumableCallC(FlowSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit marks a resumption before collect is called again with a null first
        // argument.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
