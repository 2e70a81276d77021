/*
 * Keeps the suspension state for CollectorAdapter.collect. When resumed, invokeSuspend saves the
 * incoming value in result, marks state and calls collect again with a null first argument and
 * itself as the continuation, returning whatever collect returns.
 */
package app.settings.actions;

import app.coroutine.CollectorAdapter;
import flows.FlowCollector;
import coroutines.ContinuationImpl;
import continuations.Continuation2;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public FlowCollector job;
    public final CollectorAdapter viewModel;

    public DataLoadContinuation(CollectorAdapter viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // The OR above keeps the low bits, so a state of 2 becomes Integer.MIN_VALUE + 2 before
        // collect is re-entered.
        return this.viewModel.collect(null, this);
    }
}
