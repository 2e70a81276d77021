/*
 * Resumption record for BaseGridPage.loadAll. On resume, loadAll is called again with the owner, a
 * null second argument and this record.
 */
package app.settings.actions;

import coroutines.Continuation2;
import continuations.ContinuationImpl;
import concurrent.CoroutineScope;

public final class PageLoadContinuation extends ContinuationImpl {
    /**
     * loader and scope are slots for values kept across a suspension of loadAll.
     */
    public BaseGridPage loader;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final BaseGridPage owner;

    public PageLoadContinuation(BaseGridPage baseGridPage, Continuation2 continuation2) {
        super(continuation2);
        this.owner = baseGridPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        return BaseGridPage.loadAll(this.owner, null, this);
    }
}
