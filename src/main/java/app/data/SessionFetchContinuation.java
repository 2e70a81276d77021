/*
 * Holds the state of PlaylistStore.fetchSession while it is suspended. On resume it keeps the
 * delivered value, sets the sign bit of label and re-enters fetchSession with a null first
 * argument.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class SessionFetchContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final PlaylistStore this$0;

    public SessionFetchContinuation(PlaylistStore playlistStore, Continuation2 continuation) {
        super(continuation);
        this.this$0 = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchSession = this.this$0.fetchSession(null, this);
        // COROUTINE_SUSPENDED passes back as is; any other value is wrapped in a ResultWrapper.
        return fetchSession == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchSession : new ResultWrapper(fetchSession);
    }
}
