/*
 * Resumption object for EpgTopPaneSecondFragment.onLoad. It holds that method's step label, last
 * result and saved locals between suspensions.
 */
package app.livetv.pane;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelPresenterContinuation extends ContinuationImpl {
    public final EpgTopPaneSecondFragment owner;
    public EpgTopPaneSecondFragment presenter;
    public int label;
    public Object result;
    public CoroutineScope scope;

    public ChannelPresenterContinuation(EpgTopPaneSecondFragment epgTopPaneSecondFragment, Continuation continuation) {
        super(continuation);
        this.owner = epgTopPaneSecondFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of label. It then re-enters onLoad with
        // this object so onLoad continues from the saved step.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
