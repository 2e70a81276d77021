/*
 * Keeps the state of one suspended LiveTvFragment.trackPlaying call for its owner fragment. On
 * resumption, invokeSuspend stores the resume value in result, flags label, and calls the static
 * trackPlaying again with the owner and itself. The fields fragment, source, first and second are
 * neither read nor written inside this class.
 */
package app.livetv;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import app.channels.ChannelList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.values.LazyValue;

public final class LoadChannelsContinuation extends ContinuationImpl {
    public LiveTvFragment fragment;
    public ChannelList source;
    public LazyValue first;
    public LazyValue second;
    public Object result;
    public final LiveTvFragment owner;
    public int label;

    public LoadChannelsContinuation(LiveTvFragment liveTvFragment, Continuation continuation) {
        super(continuation);
        this.owner = liveTvFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return LiveTvFragment.trackPlaying(this.owner, this);
    }
}
