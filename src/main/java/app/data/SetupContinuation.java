/*
 * Holds the state of MediaRepository.cacheAndDelete while it is suspended. Its fields keep locals
 * including a ProviderAccount, and the value delivered on resume goes into L$3 before the call is
 * re-entered.
 */
package app.data;

import app.movie.ProviderAccount;
import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class SetupContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ProviderAccount L$2;
    public Object L$3;
    public int label;
    public final MediaRepository this$0;

    public SetupContinuation(MediaRepository mediaRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$3 = obj;
        // The sign bit is set while the resume position stored in the lower bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        Object doneOrNext = MediaRepository.cacheAndDelete(this.this$0, null, this);
        // Depending on whether the call suspended again, it returns either the suspension marker
        // unwrapped or a completed value wrapped in a ResultWrapper.
        return doneOrNext == CoroutineSingletons.COROUTINE_SUSPENDED ? doneOrNext : new ResultWrapper(doneOrNext);
    }
}
