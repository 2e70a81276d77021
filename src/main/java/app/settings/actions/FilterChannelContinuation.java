/*
 * Resumption record for FilterChannelPage.loadChannels. It keeps the last resume value and the
 * label, and on resume it calls loadChannels again with itself as the continuation.
 */
package app.settings.actions;

import state.MutableState;
import coroutines.Continuation2;
import continuations.ContinuationImpl;
import fr.selleren.atv.scenes.settings.FilterChannelPage;

public final class FilterChannelContinuation extends ContinuationImpl {
    /**
     * Slot where a MutableState is kept across a suspension of loadChannels.
     */
    public MutableState state;
    public Object result;
    public int label;
    public final FilterChannelPage page;

    public FilterChannelContinuation(FilterChannelPage filterChannelPage, Continuation2 continuation2) {
        super(continuation2);
        this.page = filterChannelPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        return FilterChannelPage.loadChannels(this.page, this);
    }
}
