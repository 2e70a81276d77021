/*
 * Holds the suspended state of RemoteSourceRepository.fetchSerializable. Each resume stores the
 * value, flags the resume and calls fetchSerializable again with this object.
 */
package app.data;

import app.movie.EpgSource;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializableContinuation extends ContinuationImpl {
    public Object result;
    public EpgSource request;
    /**
     * On resume the value goes into this field, not into result. Neither result nor request is
     * touched by invokeSuspend.
     */
    public Object result2;
    public int flags;
    public final RemoteSourceRepository owner;

    public SerializableContinuation(RemoteSourceRepository remoteSourceRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = remoteSourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.flags |= Integer.MIN_VALUE;
        // The call returns a Serializable, so the suspension check below compares that object
        // against the marker before wrapping it.
        Serializable serializableFetchSerializable = this.owner.fetchSerializable(null, this);
        if (serializableFetchSerializable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return serializableFetchSerializable;
        }
        // A result other than the suspension marker is wrapped in ye.l_2.
        return new ye.l_2(serializableFetchSerializable);
    }
}
