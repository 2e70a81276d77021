/*
 * Resumption object for EpgTopPaneFragment.onLoad. It keeps that method's step label, last result
 * and saved locals between suspensions.
 */
package app.livetv.pane;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class HomePresenterContinuation extends ContinuationImpl {
    public final EpgTopPaneFragment owner;
    public EpgTopPaneFragment presenter;
    public int label;
    public Object result;
    public CoroutineScope scope;

    public HomePresenterContinuation(EpgTopPaneFragment epgTopPaneFragment, Continuation continuation) {
        super(continuation);
        this.owner = epgTopPaneFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value and sets label's top bit, then re-enters onLoad with this
        // object so it picks up at the saved step.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
