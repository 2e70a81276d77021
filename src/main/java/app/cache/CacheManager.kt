/*
 * Builds a graph of lazily cached providers around an Android context and closes the shared store
 * through Closeable. The constructor wraps the context once in ContextHolder. It then reuses the
 * same storeProvider, contextDataProvider and workFactory instances across the nested factories,
 * so they all draw on one cached store. Both close() and closeStore() close whatever storeProvider
 * yields.
 */
package app.cache

import android.content.Context
import app.config.ConfigFactories
import app.context.ContextHolder
import app.defaults.DefaultFactories
import app.eventstore.ClosableItemStore
import app.memo.LazyProviders
import app.provider.InstanceProvider
import app.runtime.RuntimeDefaults
import app.storage.StorageRepository
import app.support.PairFactory
import app.support.SharedUtils
import app.support.TaskFactory
import app.support.WorkFactory
import app.sync.SyncFactory
import app.values.ValueFactory
import java.io.Closeable
import kotlin.jvm.internal.j_2

class CacheManager(context: Context?) : Closeable {
    /**
     * Set at declaration, so it already exists when the init block passes it to the nested
     * factories, because property initializers and init run in source order.
     */
    var store: InstanceProvider<*> = LazyProviders.cached(RuntimeDefaults.sharedFactory)

    var serviceContext: ContextHolder

    var contextDataProvider: InstanceProvider<*>

    var repository: StorageRepository

    var storeProvider: InstanceProvider<*>

    var runtimeProvider: InstanceProvider<*>

    // Wires the provider graph; each provider is created on first use and then cached.
    init {
        // Rejects a null context before any ContextHolder or provider is created.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        serviceContext = ContextHolder(context)
        contextDataProvider = LazyProviders.cached(PairFactory(serviceContext, StorageRepository(serviceContext, j_2.h, DefaultFactories.primary, 0), 13))
        repository = StorageRepository(serviceContext, DefaultFactories.secondary, SharedUtils.defaultSource, 1)
        val valueProvider = LazyProviders.cached(ValueFactory(serviceContext, 1))
        storeProvider = LazyProviders.cached(CompositeFactory(j_2.h, DefaultFactories.primary, ConfigFactories.storeConfig, repository, valueProvider, 2))
        val workFactory = WorkFactory(serviceContext, storeProvider, ValueFactory(j_2.h, 0), DefaultFactories.primary)
        runtimeProvider = LazyProviders.cached(CompositeFactory(j_2.h, DefaultFactories.primary,
                CompositeFactory(store, contextDataProvider, workFactory, storeProvider, storeProvider, 1),
                SyncFactory(serviceContext, contextDataProvider, storeProvider, workFactory, store, storeProvider, storeProvider),
                TaskFactory(store, storeProvider, workFactory, storeProvider, 7), 0))
    }

    /**
     * Casts the cached store to ClosableItemStore and closes it. If nothing has read storeProvider
     * yet, get() builds the store first.
     */
    fun closeStore() {
        (storeProvider.get() as ClosableItemStore).close()
    }

    /**
     * Lets `use {}` and other Closeable callers release the store.
     */
    override fun close() {
        closeStore()
    }
}
