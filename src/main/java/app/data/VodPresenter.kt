/*
 * Serves VOD lookups by delegating to small helpers that share one local VideoStore. Only the
 * catalog helper also receives the metadata providers. Details and trending data come straight
 * from the TMDB provider. Trending results are filtered to items stored locally and kept in TMDB's
 * order. Sync refreshes the store first and then re-reads the details.
 */
package app.data

import app.movie.Identifier
import app.movie.VodFilter
import app.prefs.AppConfig
import app.websocket.stomp.ListingType
import app.util.DefaultSortOrder
import app.util.injection
import org.kodein.di.instance

/**
 * Base resolver for VOD items. Catalog queries go through helpers built on
 * the local store; details and trending lists come from TMDB.
 */
abstract class VodResolverImpl(
    val local: VideoStore,
    val providers: Map<ProviderType, MetadataProvider>
) : VideoRepository {

    /**
     * The helpers are built once per instance, in declaration order, and all wrap the same store
     * instance.
     */
    val catalog = VodCatalog(local, providers)
    val history = VodHistory(local)
    val favorites = VodFavorites(local)
    val cleaner = VodCleaner(local)
    val search = VodSearch(local)

    /* ─────────────────────────── getters ──────────────────────────── */

    override suspend fun getDetails(item: Identifier, filter: VodFilter) =
        catalog.getDetails(item, filter)

    suspend fun getMoviePage(item: Identifier, limit: Int) =
        catalog.getMoviePage(item, limit)

    /**
     * sync calls this with DefaultSortOrder after a refresh.
     */
    suspend fun getDetailsFor(item: Identifier, order: SortOrder) =
        catalog.getDetailsFor(item, order)

    /** Details of [item] from TMDB. */
    suspend fun getProviderDetails(item: Identifier) =
        runCatching { providers.getValue(ProviderType.Tmdb).fetchDetails(item) }

    /* ─────────────────────────── misc ─────────────────────────────── */

    suspend fun wipeOld() = cleaner.wipeOld()

    /**
     * Trending items from TMDB that exist locally, in TMDB's order.
     * Fails when the matching trending section is disabled in the preferences.
     */
    suspend fun findTrendingItems(): Result<List<VodItem>> {
        // The delegate resolves AppConfig from the container on each call of this method.
        val preferences: AppConfig by injection.di.instance()
        // The runtime subtype decides which listing is checked. Subclasses that are neither
        // MovieResolver nor SeriesResolver skip the preference check.
        if (this is MovieResolver) {
            val listing = preferences.listings.get().firstOrNull { it.type == ListingType.TrendingMovies }
            // A missing listing counts as enabled. Only a listing present with enabled false
            // fails, and it fails without any provider call.
            if (listing != null && !listing.enabled) {
                return Result.failure(Exception(""))
            }
        } else if (this is SeriesResolver) {
            val listing = preferences.listings.get().firstOrNull { it.type == ListingType.TrendingSeries }
            if (listing != null && !listing.enabled) {
                return Result.failure(Exception(""))
            }
        }
        return runCatching {
            // Example: trending ids [30, 10, 20] with local matches for 10 and 30 gives items
            // ordered 30 then 10. getValue throws when no Tmdb provider is registered, and
            // runCatching turns that into a failure.
            val trending = providers.getValue(ProviderType.Tmdb).fetchTrending()
            local.findByTmdbIds(trending)
                .sortedBy { trending.indexOf(it.tmdbId) }
        }
    }

    /* ─────────────────────────── sync ─────────────────────────────── */

    /** Refreshes [item] in the local store, then reloads it with the default order. */
    suspend fun sync(item: Identifier) =
        runCatching { local.refresh(item) }
            .mapCatching { getDetailsFor(item, DefaultSortOrder).getOrThrow() }
}
