/*
 * Keeps the resumption state of CaseCollector.emit. Its return value, including a suspension
 * marker, is handed back unchanged.
 */
package app.epg.flow;

import app.search.CaseCollector;
import continuation.ContinuationImpl;
import runtime.Continuation2;

public final class FetchContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final CaseCollector owner;

    public FetchContinuation(CaseCollector caseCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = caseCollector;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
