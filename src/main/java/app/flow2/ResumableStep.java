/*
 * Continuation for a suspended await on a RealmClassFactory, keeping the result, the state label
 * and the owner and collector across the suspension.
 */
package app.flow2;

import coroutines.Continuation2;
import shared.SharedCollector;
import suspension.ContinuationImpl;

public final class ResumableStep extends ContinuationImpl {
    public final RealmClassFactory host;
    public RealmClassFactory owner;
    public Object result;
    public SharedCollector collector;
    public int label;

    public ResumableStep(RealmClassFactory host, Continuation2 delegate) {
        super(delegate);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, and await is then re-entered with this object as its
        // only argument, so its saved state comes from these fields.
        label |= Integer.MIN_VALUE;
        return this.host.await(this);
    }
}
