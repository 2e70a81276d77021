/*
 * Holds the continuation state for ReplayFragment.onLoad: the resume label, the last result, and
 * scope and fragment slots. On resume it stores the result and re-enters onLoad with itself as the
 * continuation.
 */
package app.replay;

import fr.selleren.atv.scenes.root.replay.ReplayFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ReplayContinuation extends ContinuationImpl {
    /**
     * Only owner is set here; fragment and scope are plain mutable slots that this class never
     * writes.
     */
    public ReplayFragment fragment;
    public int label;
    public final ReplayFragment owner;
    public Object result;
    public CoroutineScope scope;

    public ReplayContinuation(ReplayFragment replayFragment, Continuation continuation2) {
        super(continuation2);
        this.owner = replayFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin suspend-function pattern, marking the call as a
        // resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
