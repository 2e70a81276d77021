/*
 * Holds the suspended state of the static CollectionUtils.fetchPage. Each resume stores the value,
 * flags the resume and calls fetchPage again with this object.
 */
package app.data;

import app.paging.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * A String slot kept alongside the result; invokeSuspend does not touch it.
     */
    public String label;
    public Object result;
    public int flags;

    public ResultContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // No owner object is kept: fetchPage is static, and both leading arguments are passed as
        // null.
        Object objFetchPage = CollectionUtils.fetchPage(null, null, this);
        if (objFetchPage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchPage;
        }
        return new ye.l_2(objFetchPage);
    }
}
