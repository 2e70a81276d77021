/*
 * Continuation that saves the result and label of a suspended CaseCollector.emit call and calls
 * emit with itself again when resumed.
 */
package app.vod.details;

import app.search.CaseCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SourceContinuation extends ContinuationImpl {

    public final CaseCollector owner;
    public Object result;
    public int label;

    public SourceContinuation(CaseCollector caseCollector, Continuation2 continuation2) {
        super(continuation2);
        this.owner = caseCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit lets emit tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
