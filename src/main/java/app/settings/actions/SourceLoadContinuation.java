/*
 * Holds the resume point of CaseCollector.emit. invokeSuspend records the resumed value, sets the
 * sign bit of label, and re-enters emit with a null value and this continuation, returning
 * whatever emit returns.
 */
package app.settings.actions;

import app.search.CaseCollector;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object result;
    public final CaseCollector owner;
    public int label;

    public SourceLoadContinuation (CaseCollector caseCollector, Continuation2 continuation) {
        super(continuation);
        this.owner = caseCollector;
    }

    public final Object invokeSuspend (Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
