/*
 * Holds the state of MediaRepository.processResult while it is suspended.
 * ContentSource2.handleResult takes this type directly, and invokeSuspend re-enters processResult
 * with a null first argument.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class RefreshContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MediaRepository this$0;

    public RefreshContinuation(MediaRepository mediaRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit is added to label while the resume position in its lower bits is left as it
        // was.
        this.label |= Integer.MIN_VALUE;
        Object processResult = MediaRepository.processResult(this.this$0, null, this);
        // The suspension marker passes through untouched; any other result is boxed in a
        // ResultWrapper.
        return processResult == CoroutineSingletons.COROUTINE_SUSPENDED ? processResult : new ResultWrapper(processResult);
    }
}
