/*
 * Resumption object for TopPaneFragment.onLoad. It carries the step label, last result and saved
 * locals across suspensions.
 */
package app.livetv.pane;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class ReplayPresenterContinuation extends ContinuationImpl {
    public final TopPaneFragment owner;
    public TopPaneFragment presenter;
    public int label;
    public Object result;
    public CoroutineScope scope;

    public ReplayPresenterContinuation(TopPaneFragment topPaneFragment, Continuation continuation) {
        super(continuation);
        this.owner = topPaneFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value and sets label's top bit, then calls onLoad again with this
        // object so it resumes from the saved step.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
