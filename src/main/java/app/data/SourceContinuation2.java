/*
 * Holds the state of PlaylistStore.load while it is suspended. Its typed fields keep an ItemStore,
 * a PlaylistStore and a String across suspension, and L$4 receives the value delivered on resume.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import store.ItemStore;
import suspension.CoroutineSingletons;

public final class SourceContinuation2 extends ContinuationImpl {
    public ItemStore L$0;
    public PlaylistStore L$1;
    public String L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public final PlaylistStore this$0;

    public SourceContinuation2(PlaylistStore playlistStore, Continuation2 continuation) {
        super(continuation);
        this.this$0 = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$4 = obj;
        // Only the sign bit is set, so label keeps its resume position.
        this.label |= Integer.MIN_VALUE;
        Object load = this.this$0.load(null, this);
        // The suspension marker is passed back unwrapped; any other result is wrapped in a
        // ResultWrapper.
        return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : new ResultWrapper(load);
    }
}
