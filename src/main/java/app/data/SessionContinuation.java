/*
 * Holds the state of SessionSource.fetch while it is suspended. On resume it keeps the delivered
 * value in L$0, sets the sign bit of label and calls fetch again with two null arguments.
 */
package app.data;

import continuation.Continuation2;
import coroutine.ContinuationImpl;
import result.ResultWrapper;
import session.SessionSource;
import suspension.CoroutineSingletons;

public final class SessionContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SessionSource this$0;

    public SessionContinuation(SessionSource sessionSource, Continuation2 continuation) {
        super(continuation);
        this.this$0 = sessionSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.fetch(null, null, this);
        // The marker must stay unwrapped to be recognised as a suspension; any real result is
        // boxed in a ResultWrapper.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new ResultWrapper(obj2);
    }
}
