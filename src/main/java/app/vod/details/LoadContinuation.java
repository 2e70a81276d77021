/*
 * Resumption state for VodRowsFragment.loadEpisodes. When resumed, it saves the result, sets the
 * top bit of label and calls loadEpisodes again with a null argument and this object, which
 * carries the saved label and result.
 */
package app.vod.details;

import coroutines.Continuation;
import scopes.CoroutineScope;
import suspension.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public CoroutineScope scope;

    public final VodRowsFragment controller;

    public VodRowsFragment owner;

    public LoadContinuation(VodRowsFragment fragment, Continuation continuation) {
        super(continuation);
        controller = fragment;
    }

    @Override
    public Object invokeSuspend(Object items) {
        result = items;
        label |= Integer.MIN_VALUE;
        return controller.loadEpisodes(null, this);
    }
}
