/*
 * Holds the state of MediaRepository.fetchList while it is suspended. On resume it stores the
 * delivered value, marks label and calls fetchList again with null and 0 as its arguments.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import suspension.CoroutineSingletons;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MediaRepository this$0;

    public PageLoadContinuation(MediaRepository mediaRepository, Continuation2 continuation) {
        super(continuation);
        this.this$0 = mediaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit is set on top of the resume position, which stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        Object access$fetchList = MediaRepository.fetchList(this.this$0, null, 0, this);
        // The suspension marker is returned as is; any finished value is wrapped in a
        // ResultWrapper.
        return access$fetchList == CoroutineSingletons.COROUTINE_SUSPENDED ? access$fetchList : new ResultWrapper(access$fetchList);
    }
}
