/*
 * Serves content lists from a local receipt source or per-provider product sources, returning each
 * outcome as a Result. List and fallback calls go through a MediaRepository built from those same
 * sources; the other calls reach the sources directly inside runCatching.
 */
package app.data

import app.catalog.CatalogSource
import app.movie.CatalogChange
import app.movie.ContentRequest
import app.movie.ContentType
import app.movie.ProviderAccount
import app.movie.key

class ItemLoader(
    private val local: ReceiptSource,
    private val providers: Map<ProviderTag, ProductSource>
) : ContentSource {
    private val helper = MediaRepository(local, providers)

    override suspend fun fetchList(
        provider: ProviderAccount,
        page: CatalogChange
    ): Result<List<StreamingContent>> = helper.trackAccess(provider, page)

    suspend fun loadItems(
        key: ContentRequest
    ): Result<List<StreamingContent>> = runCatching {
        // getValue throws when no source is registered for the request's provider key, and
        // runCatching turns that into a failed Result.
        providers.getValue(key.providerData.key()).fetchFeed(key)
    }

    suspend fun fetchWith(
        provider: ContentRequest,
        type: ContentType
    ): Result<List<StreamingContent>> = runCatching {
        // If local is not a CatalogSource the cast throws, so the call yields a failure without
        // loading anything.
        val src = local as CatalogSource
        src.load(provider, type)
    }

    // The given options are not used; the default reference is always passed on.
    suspend fun loadWith(
        provider: ProviderAccount,
        type: LoadOptions?
    ): Result<List<StreamingContent>> = helper.fetchWithFallback(provider, use.DuplicatesRef.DEFAULT)

    suspend fun countItems(
        items: List<StreamingContent>
    ): Result<Int> = runCatching {
        val src = local as CatalogSource
        src.count(items)
    }
}
