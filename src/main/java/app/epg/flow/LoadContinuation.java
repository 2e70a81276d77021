/*
 * Keeps the resumption state of ChangeWatcher.fetchChanges, which is re-entered with this object
 * after it suspends.
 */
package app.epg.flow;

import continuation.ContinuationImpl;
import core.ResultWrapper;
import runtime.Continuation2;
import suspension.CoroutineSingletons;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ChangeWatcher owner;

    public LoadContinuation(ChangeWatcher changeWatcher, Continuation2 continuation) {
        super(continuation);
        this.owner = changeWatcher;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchChanges = this.owner.fetchChanges(null, this);
        // A suspension marker is passed through unchanged. Any other outcome is boxed in a
        // ResultWrapper.
        return fetchChanges == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchChanges : new ResultWrapper(fetchChanges);
    }
}
