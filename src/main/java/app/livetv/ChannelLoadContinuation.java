/*
 * Keeps the state of one suspended LiveTvFragment.onLoad call. When the coroutine machinery
 * resumes it, invokeSuspend stores the resume value in result and flags label. It then calls
 * onLoad on the owner again, with null as the first argument and itself as the continuation.
 */
package app.livetv;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelLoadContinuation extends ContinuationImpl {
    public LiveTvFragment fragment;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final LiveTvFragment owner;

    public ChannelLoadContinuation(LiveTvFragment liveTvFragment, Continuation continuation) {
        super(continuation);
        this.owner = liveTvFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLoad(null, this);
    }
}
