/*
 * Holds the resume state for the fragment's onLoad suspend call. On resume it stores the result,
 * sets the sign bit of label, and calls onLoad again with a null first argument and itself as the
 * continuation.
 */
package app.livetv3;

import app.player.PlayerController;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

import concurrent.CoroutineScope;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveTvSceneFragment fragment;
    public LiveTvSceneFragment fragmentRef;
    public CoroutineScope scope;
    public PlayerController state;

    public LoadContinuation(LiveTvSceneFragment liveTvSceneFragment, Continuation2 continuation) {
        super(continuation);
        this.fragment = liveTvSceneFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.fragment.onLoad(null, this);
    }
}
