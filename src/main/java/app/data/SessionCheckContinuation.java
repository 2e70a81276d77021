/*
 * Holds the state of PlaylistStore.checkSession while it is suspended. On resume it stores the
 * delivered value, sets the sign bit of label and calls checkSession again with a null first
 * argument.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class SessionCheckContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final PlaylistStore this$0;

    public SessionCheckContinuation(PlaylistStore playlistStore, Continuation2 continuation) {
        super(continuation);
        this.this$0 = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkSession = this.this$0.checkSession(null, this);
        // The suspension marker is returned unwrapped; a finished value is wrapped in a
        // ResultWrapper.
        return checkSession == CoroutineSingletons.COROUTINE_SUSPENDED ? checkSession : new ResultWrapper(checkSession);
    }
}
