/*
 * Continuation for a suspending call to CaseCollector.emit that stores the resume value and
 * re-enters emit with itself.
 */
package app.scene;

import app.search.CaseCollector;
import coroutineimpl.ContinuationImpl;
import coroutines.Continuation2;

public final class ContinuationWrapper extends ContinuationImpl {
    public final /* synthetic */ CaseCollector collector;

    public Object result;

    public int label;

    public ContinuationWrapper(CaseCollector caseCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = caseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so emit continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
