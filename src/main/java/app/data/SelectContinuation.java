/*
 * Holds the state of MediaRepository.trackAccess while it is suspended. L$0 is typed as a
 * CatalogChange and L$1 receives the value delivered on resume before trackAccess is re-entered
 * with null arguments.
 */
package app.data;

import app.movie.CatalogChange;
import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class SelectContinuation extends ContinuationImpl {
    public CatalogChange L$0;
    public Object L$1;
    public int label;
    public final MediaRepository this$0;

    public SelectContinuation(MediaRepository mediaRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // Only the sign bit changes, so the resume position in the lower bits of label is
        // preserved.
        this.label |= Integer.MIN_VALUE;
        Object trackAccess = MediaRepository.trackAccess(this.this$0, null, null, this);
        // Returns the marker as is so it still equals COROUTINE_SUSPENDED; otherwise the value is
        // wrapped in a ResultWrapper.
        return trackAccess == CoroutineSingletons.COROUTINE_SUSPENDED ? trackAccess : new ResultWrapper(trackAccess);
    }
}
