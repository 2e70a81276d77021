/*
 * Holds the suspended state of RemoteSourceRepository.refreshAll. Each resume stores the value,
 * flags the resume and calls refreshAll again with this object.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteSourceRepository owner;
    public int flags;

    public SourceLoadContinuation(RemoteSourceRepository remoteSourceRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = remoteSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so refreshAll receives the continuation
        // with it on.
        this.flags |= Integer.MIN_VALUE;
        // refreshAll takes only the continuation, so no null placeholder argument is passed here.
        Object objRefreshAll = this.owner.refreshAll(this);
        if (objRefreshAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRefreshAll;
        }
        // A result other than the suspension marker is wrapped in ye.l_2.
        return new ye.l_2(objRefreshAll);
    }
}
