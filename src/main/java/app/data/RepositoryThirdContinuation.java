/*
 * Holds the suspended state of RemoteSyncer.syncByName. Each resume stores the incoming value,
 * sets a flag and calls syncByName again with this object.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryThirdContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final RemoteSyncer owner;

    public RepositoryThirdContinuation(RemoteSyncer remoteSyncer, Continuation continuation2) {
        super(continuation2);
        this.owner = remoteSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so it is already on when syncByName
        // receives this continuation.
        this.flags |= Integer.MIN_VALUE;
        Object objSyncByName = this.owner.syncByName(null, this);
        if (objSyncByName == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSyncByName;
        }
        // Any result other than the suspension marker is passed on wrapped in ye.l_2.
        return new ye.l_2(objSyncByName);
    }
}
