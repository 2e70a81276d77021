/*
 * Resume state for AccessStore.loadAccess. On resumption it saves the value, sets the sign bit of
 * label and calls loadAccess with null and this object.
 */
package app.access;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import http.HttpRequest;

public final class LoadAccessContinuation extends ContinuationImpl {
    public Object firstArg;
    public HttpRequest savedRecord;
    public Object result;
    public int label;
    public final AccessStore owner;

    public LoadAccessContinuation(AccessStore userStore, Continuation completion) {
        super(completion);
        this.owner = userStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // No Result boxing happens here: whatever loadAccess returns goes straight back.
        return this.owner.loadAccess(null, (Continuation) this);
    }
}
