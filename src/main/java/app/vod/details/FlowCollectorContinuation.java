/*
 * Resumption state for OptionsEmitter.emit. It keeps the emitter, the last resumed result and a
 * label, and when resumed it calls emit again with a null value and this object.
 */
package app.vod.details;

import coroutines.Continuation;
import suspension.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final OptionsEmitter owner;

    public FlowCollectorContinuation(OptionsEmitter emitter, Continuation continuation) {
        super(continuation);
        owner = emitter;
    }

    @Override
    public Object invokeSuspend(Object items) {
        result = items;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
