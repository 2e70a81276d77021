/*
 * Continuation for a suspended VodPlayerFragment.onLoad call, with slots for a scope, a fragment
 * reference, the resumed result and a label; on resume it calls onLoad again with itself.
 */
package app.vod.details;

import continuations.ContinuationImpl;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import scopes.CoroutineScope;

public final class PlayerLoadContinuation extends ContinuationImpl {

    public final VodPlayerFragment fragment;
    public CoroutineScope scope;
    public VodPlayerFragment fragmentRef;
    public Object result;
    public int label;

    public PlayerLoadContinuation(VodPlayerFragment vodPlayerFragment, Continuation2 continuation2) {
        super(continuation2);
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.onLoad(null, this);
    }
}
