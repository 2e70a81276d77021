/*
 * Saves the resumed value and sets the resume flag on label, then calls PlaybackRequest.load again
 * with itself as the continuation. If load returns the suspension marker, that marker is passed
 * straight back. Any other value is wrapped in a ResultWrapper.
 */
package app.movie;

import coroutines.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.internal.ContinuationImpl;
import result.ResultWrapper;

public final class MovieLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MovieSource source;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        object = PlaybackRequest.load(null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED)
            return object;
        return new ResultWrapper(object);
    }

    public MovieLoadContinuation(final Continuation2 continuation) {
        super(continuation);
    }
}
