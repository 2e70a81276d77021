/*
 * Holds the state of MediaRepository.fetchWithFallback while it is suspended. Its fields keep
 * locals such as a repository and an Identifier, and invokeSuspend re-enters the call when the
 * continuation resumes.
 */
package app.data;

import app.movie.Identifier;
import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class ItemContinuation extends ContinuationImpl {
    public Object L$0;
    public MediaRepository L$1;
    public Identifier L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public final MediaRepository this$0;

    public ItemContinuation(MediaRepository mediaRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$4 = obj;
        // Only the sign bit is set, so the resume position in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        Object fetchWithFallback = MediaRepository.fetchWithFallback(this.this$0, null, null, this);
        // The suspension marker passes back unwrapped so it still matches COROUTINE_SUSPENDED
        // upstream; any other value is boxed in a ResultWrapper.
        return fetchWithFallback == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchWithFallback : new ResultWrapper(fetchWithFallback);
    }
}
