/*
 * Continuation frame for CaseCollector.emit. It stores the resume value and the label, and on
 * resume it re-enters emit with a null value and this frame so that emit can continue from its
 * saved point.
 */
package app.scene;

import app.search.CaseCollector;
import coroutine.Continuation2;
import coroutineimpl.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final CaseCollector repository;

    public RepositoryContinuation(CaseCollector caseCollector, Continuation2 continuation2) {
        super(continuation2);
        this.repository = caseCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed before re-entering it
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
