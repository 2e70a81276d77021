/*
 * Continuation object for a suspended collect call on an EpgSourceUpdateCoroutine, holding the
 * resumed value, a state label and the caller, next and collector references kept between
 * suspensions.
 */
package app.flow2;

import coroutines.Continuation2;
import shared.SharedCollector;
import suspension.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public EpgSourceUpdateCoroutine caller;
    public RealmModel next;
    public Object result;
    public final EpgSourceUpdateCoroutine source;
    public SharedCollector collector;
    public int label;

    public ResumableCall(EpgSourceUpdateCoroutine source, Continuation2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit marks this as a resumption before collect is re-entered, with a
        // null first argument and this object as its continuation.
        label |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
