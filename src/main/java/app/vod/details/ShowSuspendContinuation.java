/*
 * Resumption state for VodDetailsFragment.onLoad. invokeSuspend stores the resumed result and
 * calls onLoad again with a null argument and this object.
 */
package app.vod.details;

import coroutines.Continuation;
import scopes.CoroutineScope;
import suspension.ContinuationImpl;

public final class ShowSuspendContinuation extends ContinuationImpl {
    public VodDetailsFragment owner;

    public int label;

    public Object result;

    public CoroutineScope scope;

    public final VodDetailsFragment controller;

    public ShowSuspendContinuation(VodDetailsFragment fragment, Continuation continuation) {
        super(continuation);
        controller = fragment;
    }

    @Override
    public Object invokeSuspend(Object items) {
        result = items;
        // marks the continuation as resumed so the suspend function picks up its saved state
        label |= Integer.MIN_VALUE;
        // Passing this object back lets onLoad read the stored label and result, rather than
        // receiving a new continuation.
        return controller.onLoad(null, this);
    }
}
