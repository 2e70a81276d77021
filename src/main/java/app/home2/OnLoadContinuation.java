/*
 * Holds the suspended state of RootFragment.onLoad. The model, scope and label fields keep that
 * call's locals and resume point, and resuming sends the result straight back into onLoad.
 */
package app.home2;

import continuations.ContinuationImpl;
import runtime.Continuation2;
import scopes.CoroutineScope;

public final class OnLoadContinuation extends ContinuationImpl {
    public RootFragment model;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final RootFragment owner;

    public OnLoadContinuation(RootFragment owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters onLoad with this
        // object in place of a fresh argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
