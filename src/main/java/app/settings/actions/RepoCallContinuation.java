/*
 * Keeps the suspension state for CaseCollector.emit: on resumption invokeSuspend saves the value
 * in result, sets the sign bit of state and calls emit with a null first argument and this object,
 * handing back what emit returns.
 */
package app.settings.actions;

import app.search.CaseCollector;
import continuations.Continuation2;
import coroutines.ContinuationImpl;

public final class RepoCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CaseCollector repository;

    public RepoCallContinuation(CaseCollector repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
