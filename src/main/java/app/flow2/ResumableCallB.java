/*
 * Continuation for a suspended collect on a StateProducer; it keeps the resumed value, the state
 * label and the caller and next references for the resumed call.
 */
package app.flow2;

import coroutines.Continuation2;
import suspension.ContinuationImpl;

public final class ResumableCallB extends ContinuationImpl {
    public Object result;
    public StateProducer caller;
    public RealmModel next;
    public final StateProducer source;
    public int label;

    public ResumableCallB(StateProducer source, Continuation2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // With the sign bit set, collect is re-entered with a null first argument and this
        // continuation.
        label |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
