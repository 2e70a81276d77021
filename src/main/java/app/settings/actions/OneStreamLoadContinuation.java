/*
 * Resumption record for OneStreamPage.submitStream. On resume it calls submitStream again with
 * false and itself, passes the suspended marker through, and wraps any other result in a
 * ResultWrapper.
 */
package app.settings.actions;

import intrinsics.CoroutineSingletons;
import continuations.ContinuationImpl;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.settings.OneStreamPage;
import results.ResultWrapper;

public final class OneStreamLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OneStreamPage page;

    public OneStreamLoadContinuation(OneStreamPage oneStreamPage, Continuation2 continuation2) {
        super(continuation2);
        this.page = oneStreamPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        Object submitStream = OneStreamPage.submitStream(this.page, false, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Example: if submitStream returns a finished value v, the caller receives new
        // ResultWrapper(v); if it returns COROUTINE_SUSPENDED, that marker goes back unchanged.
        return submitStream == coroutineSingletons ? coroutineSingletons : new ResultWrapper(submitStream);
    }
}
