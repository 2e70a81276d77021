/*
 * Holds the suspended state of RemoteSyncer.syncQuery. Each resume stores the incoming value, sets
 * a flag and calls syncQuery again with this object.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySecondContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final RemoteSyncer owner;

    public RepositorySecondContinuation(RemoteSyncer remoteSyncer, Continuation continuation2) {
        super(continuation2);
        this.owner = remoteSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so it is already on when syncQuery receives
        // this continuation.
        this.flags |= Integer.MIN_VALUE;
        Object objSyncQuery = this.owner.syncQuery(null, this);
        if (objSyncQuery == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSyncQuery;
        }
        // Any result other than the suspension marker is passed on wrapped in ye.l_2.
        return new ye.l_2(objSyncQuery);
    }
}
