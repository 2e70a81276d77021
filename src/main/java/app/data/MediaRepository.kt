/*
 * MediaRepository puts one interface over a local content store and a map of remote provider
 * sources. Lookups read the local store or TMDB directly. For Xtream and OneStream they fetch
 * remotely, save locally, add TMDB details to movies and then reload the item from the local
 * store. Changes are written locally first, and then, by kind, they notify LibraryState and
 * schedule a library upload. Most failures come back as a failed Result instead of being thrown.
 */
package app.data

import app.di.inject
import app.movie.LoadingAction
import app.logging.Logger
import app.movie.provider
import app.movie.ProviderData
import app.movie.Category
import app.movie.Channel
import app.movie.CatalogChange
import app.movie.ContentType
import app.movie.Episode
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.Playback
import app.movie.ProviderAccount
import app.movie.Reordering
import app.movie.Series
import app.movie.TmdbDetails
import app.movie.Visibility
import app.movie.toProviderTag
import kotlin.NoWhenBranchMatchedException
import app.sync2.RealmPagedList
import java.io.File

class MediaRepository(
    private val localRepository: ContentSource2,
    private val sources: Map<ProviderTag, ProviderSource>
) : ContentSource {
    private val preferences: Preferences by inject()

    /**
     * The first matching branch of the when wins, so the equality check against
     * LoadingAction.Watched runs before the type checks. If the local write throws, the failed
     * Result is returned and nothing is notified or uploaded.
     */
    override suspend fun update(identifier: Identifier, change: CatalogChange): Result<Any?> {
        // Playback changes are not stored while the preference is off; the item is only reloaded.
        if (change is Playback && !preferences.playbackHistoryEnabled) {
            return findById(identifier, ProviderTags.Local)
        }
        val result = runCatching { localRepository.update(identifier, change) }
        result.onSuccess { item ->
            val state: LibraryState by inject()
            when {
                change == LoadingAction.Watched -> {
                    // For an item kind not listed here, return result leaves update at once with
                    // the stored item, so no notification or upload happens.
                    val type = when (item) {
                        is Movie -> ContentType.Movies
                        is Series -> ContentType.Series
                        is Channel -> ContentType.Live
                        else -> return result
                    }
                    state.playbackChanges.notifyChanged(type)
                    LibrarySync.schedule(
                        LibrarySection.Playback,
                        UploadPlayback()
                    )
                }

                // A favorite change is always uploaded as the Favorites section, while watched and
                // playback changes share the Playback section.
                change is FavoriteStatus -> {
                    val type = when (item) {
                        is Movie -> ContentType.Movies
                        is Series -> ContentType.Series
                        is Channel -> ContentType.Live
                        else -> return result
                    }
                    state.favoritesChanges.notifyChanged(type)
                    LibrarySync.schedule(
                        LibrarySection.Favorites,
                        UploadFavorites()
                    )
                }

                change is Playback -> {
                    // Only this branch maps Episode to ContentType.Series; the watched and
                    // favorite branches return early for an episode.
                    val type = when (item) {
                        is Movie -> ContentType.Movies
                        is Series, is Episode -> ContentType.Series
                        is Channel -> ContentType.Live
                        else -> return result
                    }
                    state.playbackChanges.notifyChanged(type)
                    LibrarySync.schedule(
                        LibrarySection.Playback,
                        UploadPlayback()
                    )
                }

                // TMDB details are stored only, with no notification or upload.
                change is TmdbDetails -> {
                    /* NOOP */
                }

                // Only category items notify, under the category's own type; any other item
                // changes nothing beyond the stored write.
                change is Visibility -> if (item is Category) state.categoriesChanges.notifyChanged(item.type)

                // The reordering is kept in the local store with no notification.
                change is Reordering -> {
                }
            }
        }
        return result
    }

    // Always resolves from the local store, whatever source is given.
    suspend fun fetchFromSource(
        identifier: Identifier,
        source: ProviderTag
    ): Result<Any?> = findById(identifier, ProviderTags.Local)

    /**
     * A source missing from sources makes getValue throw, and runCatching turns that into a logged
     * failure, as it does for any branch that throws.
     */
    suspend fun findById(
        identifier: Identifier,
        source: ProviderTag
    ): Result<Any?> = runCatching {
        when {
            source == ProviderTags.Local -> localRepository.findById(identifier)
            source == Provider2.Tmdb -> sources.getValue(source).fetch(identifier)

            // Each getOrThrow raises the inner failure inside runCatching, so a failed save or
            // reload becomes this call's failure.
            source == Provider2.Xtream || source == Provider2.OneStream -> {
                val item = sources.getValue(source).fetch(identifier)
                // Stores the provider's item, adds TMDB details to movies, then reloads it locally.
                save(item)
                    .onSuccess { saved ->
                        if (saved is MovieDetails && !saved.isBadMetaData()) {
                            // A TMDB failure is caught on its own, so the movie still loads
                            // without those details; the Result of the follow-up update is
                            // ignored.
                            runCatching { sources.getValue(Provider2.Tmdb).fetch(identifier) }
                                .onSuccess { update(identifier, TmdbDetails(it)) }
                        }
                    }
                    .mapCatching { fetchFromSource(identifier, ProviderTags.Local).getOrThrow() }
                    .getOrThrow()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }.onFailure { Logger.log("MediaRepository", "Find by id failed", it) }

    /**
     * The item is passed to the local store as is.
     */
    suspend fun save(item: Any?): Result<Any?> = runCatching { localRepository.save(item) }

    /**
     * If no source exists for the account's provider tag, the call fails before any download.
     * Returns the count given back by importContent.
     */
    suspend fun importAccount(account: ProviderAccount): Result<Int> =
        runCatching { sources.getValue(account.provider.toProviderTag()) }
            .mapCatching { source ->
                val file = source.download(account)
                // The finally block deletes the downloaded file even when parsing or import
                // throws; a failed download leaves no file to delete.
                try {
                    val content = source.parse(account, file)
                    localRepository.importContent(account, content)
                } finally {
                    file.delete()
                }
            }

    /**
     * page is passed through unchanged; fetchList relies on this with Int.MAX_VALUE to request
     * every item.
     */
    suspend fun loadItems(identifier: Identifier, page: Int): Result<List<*>> =
        runCatching { localRepository.loadItems(identifier, page) }

    suspend fun loadPagedList(identifier: Identifier): Result<RealmPagedList<*>> =
        runCatching { localRepository.loadPagedList(identifier) }

    /** The items of category [identifier], at most [page] of them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> fetchList(identifier: Identifier, page: Int): Result<List<T>> =
        loadItems(identifier, page).map { it as List<T> }

    /** The channels of category [identifier] whose name contains [query] (all of them for a blank query). */
    suspend fun trackAccess(identifier: Identifier, query: String): List<Channel> =
        fetchList<Channel>(identifier, Int.MAX_VALUE).getOrThrow()
            .filter { query.isBlank() || it.name.contains(query, ignoreCase = true) }

    /**
     * JvmStatic and JvmName expose cacheAndDelete as a static method to Java callers.
     */
    companion object {
        /**
         * Imports the whole list of [account] from its provider into the local store of
         * [repository]: downloads it to a file, stores what it reads, then deletes the file. The
         * playlist refresh workers run it for channels, movies and series.
         */
        @JvmStatic
        @JvmName("cacheAndDelete")
        suspend fun cacheAndDelete(repository: MediaRepository, account: ProviderAccount): Result<Int> =
            repository.importAccount(account)
    }
}
