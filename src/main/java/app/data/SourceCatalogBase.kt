/*
 * The VOD resolvers the refresh worker imports through: the movie resolver (LocalSourceCatalog,
 * over the movie store) and the series resolver (MoviesRepository, over the series store) share
 * the import facade of their store and its provider sources. VodPresenter.kt's VodResolverImpl,
 * the fuller form of this class, is not in the build; only the facade its callers read is here.
 */
package app.data

/** A VOD resolver: the import and update facade ([repository]) of one local store. */
open class VodPresenter(local: ContentSource2, opts: Map<*, *>) {
    /** The facade of the store: imports of an account, user changes, look-ups. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val repository: MediaRepository = MediaRepository(local, opts as Map<ProviderTag, ProviderSource>)

    /** Stores the user's [change] of the item [identifier] through [repository]. */
    suspend fun update(identifier: app.movie.Identifier, change: app.movie.CatalogChange): Result<Any?> =
        repository.update(identifier, change)
}

/** The movie resolver's base (LocalSourceCatalog), over the local movie store. */
open class SourceCatalogBase(local: ProfileStore, opts: Map<*, *>) : VodPresenter(local, opts) {
    /** The TMDB movies the store holds (the actor page's movie row). */
    val syncFetcher = SyncFetcher { local.indexById(it) }
}

/** The stored episode [id] with its user data (MoviesRepository.fetchEpisode). */
internal fun app.catalog.RealmSeriesRepository.episodeLoad(id: app.movie.Identifier): app.movie.Episode =
    app.catalog.EpisodeLoader(this, id).load() as app.movie.Episode
