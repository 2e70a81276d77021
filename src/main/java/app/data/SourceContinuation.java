/*
 * Holds the suspended state of RemoteSourceRepository.fetchSource. Each resume stores the value,
 * flags the resume and calls fetchSource again with this object.
 */
package app.data;

import app.movie.EpgSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    /**
     * Distinct from owner2: the constructor leaves this field and request unset, and invokeSuspend
     * does not read them.
     */
    public RemoteSourceRepository owner;
    public EpgSource request;
    public Object result;
    public int flags;
    /**
     * The repository fixed at construction; invokeSuspend re-enters fetchSource on it.
     */
    public final RemoteSourceRepository owner2;

    public SourceContinuation(RemoteSourceRepository remoteSourceRepository, Continuation continuation2) {
        super(continuation2);
        this.owner2 = remoteSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so fetchSource receives the continuation
        // with it on.
        this.flags |= Integer.MIN_VALUE;
        Object objFetchSource = this.owner2.fetchSource(null, this);
        if (objFetchSource == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchSource;
        }
        // A result other than the suspension marker is wrapped in ye.l_2.
        return new ye.l_2(objFetchSource);
    }
}
