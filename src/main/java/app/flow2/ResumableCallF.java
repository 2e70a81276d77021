/*
 * Continuation for a suspended emit on a ValueCollector; besides the result and state label it
 * keeps a value and a next reference for the resumed call.
 */
package app.flow2;

import app.coroutine.ValueCollector;
import coroutines.Continuation2;
import suspension.ContinuationImpl;

public final class ResumableCallF extends ContinuationImpl {
    public Object value;
    public Object result;
    public RealmModel next;
    public int label;
    public final ValueCollector source;

    public ResumableCallF(ValueCollector source, Continuation2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags a resumption, and emit is re-entered with a null value, so the
        // pending value comes from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
