/*
 * Holds the suspended state of SourceCatalogBase.fetchCatalog. Each resume saves the incoming
 * value, sets a flag and calls fetchCatalog again with this object.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogContinuation extends ContinuationImpl {
    public Object result;
    public final SourceCatalogBase owner;
    public int flags;

    public CatalogContinuation(SourceCatalogBase sourceCatalogBase, Continuation continuation2) {
        super(continuation2);
        this.owner = sourceCatalogBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set before re-entry, so it is already on when fetchCatalog
        // receives this continuation.
        this.flags |= Integer.MIN_VALUE;
        Object objFetchCatalog = this.owner.fetchCatalog(null, this);
        if (objFetchCatalog == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchCatalog;
        }
        // A result other than the suspension marker is returned wrapped in ye.l_2.
        return new ye.l_2(objFetchCatalog);
    }
}
