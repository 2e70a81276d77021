/*
 * Resumption object for LiveTvFragment2.onLoad. It keeps the step label, last result and saved
 * locals across suspensions.
 */
package app.livetv.pane;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class DetailsPresenterContinuation extends ContinuationImpl {
    public final LiveTvFragment2 owner;
    public LiveTvFragment2 presenter;
    public int label;
    public Object result;
    public CoroutineScope scope;

    public DetailsPresenterContinuation(LiveTvFragment2 liveTvFragment2, Continuation continuation) {
        super(continuation);
        this.owner = liveTvFragment2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and marks label's top bit, then calls onLoad again with this
        // object to resume at the saved step.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
