/*
 * Continuation for LiveTvFragment2.onLoad. On resumption it stores the incoming result, sets the
 * label's sign bit and calls onLoad again on its owner, passing null and itself.
 */
package app.livetv4;

import yh.CoroutineScope;

import ef.ContinuationImpl;

import cf.Continuation2;

public final class LoadContinuation extends ContinuationImpl {
    public LiveTvFragment2 state;
    public CoroutineScope pending;
    public Object result;

    public int label;
    public final LiveTvFragment2 owner;

    public LoadContinuation(LiveTvFragment2 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.onLoad(null, this);
    }
}
