/*
 * Holds the continuation state for EpgFragment.onLoad: the resume label, the last result, and
 * scope and fragment slots. On resume it stores the result and calls onLoad again with itself as
 * the continuation.
 */
package app.replay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class HomeContinuation extends ContinuationImpl {
    public int label;
    public EpgFragment model;
    public final EpgFragment owner;
    public Object result;
    public CoroutineScope scope;

    public HomeContinuation(EpgFragment epgFragment, Continuation continuation2) {
        super(continuation2);
        this.owner = epgFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering, following the Kotlin suspend-function
        // pattern in which that bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.onLoad(null, this);
    }
}
