/*
 * Holds the suspended state of RemoteSourceRepository.refreshSource. Each resume stores the value,
 * flags the resume and calls refreshSource again with this object.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceSyncContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final RemoteSourceRepository owner;

    public SourceSyncContinuation(RemoteSourceRepository remoteSourceRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = remoteSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so refreshSource receives the continuation
        // with it on.
        this.flags |= Integer.MIN_VALUE;
        // The leading argument is passed as null and this object as the continuation.
        Object objRefreshSource = this.owner.refreshSource(null, this);
        if (objRefreshSource == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objRefreshSource;
        }
        // A result other than the suspension marker is wrapped in ye.l_2.
        return new ye.l_2(objRefreshSource);
    }
}
