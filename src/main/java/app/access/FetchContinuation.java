/*
 * Resume state for DataSource.fetch: each resumption saves the delivered value and calls fetch
 * again with this object.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class FetchContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final DataSource owner;

    public FetchContinuation(DataSource dataSource, Continuation completion) {
        super(completion);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 equals Integer.MIN_VALUE, so only the sign bit is set and the low bits of
        // label stay as they were.
        this.label |= 0x80000000;
        Object fetch = this.owner.fetch((Continuation) this);
        return fetch == CoroutineSingletons.COROUTINE_SUSPENDED ? fetch :  new Result(fetch);
    }
}
