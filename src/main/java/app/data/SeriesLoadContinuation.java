/*
 * Holds the suspended state of PlaylistStore.loadSeries. Each resume stores the value, flags the
 * resume and calls loadSeries again with this object.
 */
package app.data;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesLoadContinuation extends ContinuationImpl {
    /**
     * first, second and iterator are slots kept across suspension; invokeSuspend does not touch
     * them.
     */
    public Object first;
    public Object second;
    public Iterator iterator;
    public Object result;
    public int flags;
    public final PlaylistStore owner;

    public SeriesLoadContinuation(PlaylistStore playlistStore, Continuation continuation2) {
        super(continuation2);
        this.owner = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so loadSeries receives the continuation
        // with it on.
        this.flags |= Integer.MIN_VALUE;
        Object series = this.owner.loadSeries(null, this);
        if (series == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return series;
        }
        // A result other than the suspension marker is wrapped in ye.l_2.
        return new ye.l_2(series);
    }
}
