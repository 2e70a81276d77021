/*
 * Resumption state for CaseCollector.emit. It stores the resumed result, sets the top bit of label
 * and calls emit again with a null value and this object.
 */
package app.vod.details;

import app.search.CaseCollector;
import coroutines.Continuation;
import suspension.ContinuationImpl;

public final class RowCollectorContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final CaseCollector owner;

    public RowCollectorContinuation(CaseCollector collector, Continuation continuation) {
        super(continuation);
        owner = collector;
    }

    @Override
    public Object invokeSuspend(Object items) {
        result = items;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
