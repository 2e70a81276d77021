/*
 * Lists live channels for provider, system and user groups, and builds the ordered group list for
 * an account. Reads go through helper sources that share one local store. User-group reads and
 * writes cast that store to the Realm repository and run on the sync dispatcher. A successful
 * group write posts a Live event and queues a groups task.
 */
package app.data

import app.catalog.CategoryRepository
import app.movie.Category
import app.movie.Channel
import app.movie.Group
import app.movie.CatalogChange
import app.movie.ContentType
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import app.sync.SyncDispatcher
import app.movie.toInternalId
import app.catalog.RealmChannelRepository
import app.sync.RealmDatabases
import app.catalog.RealmGroupWriter
import app.util.injection
import kotlinx.coroutines.withContext
import org.kodein.di.direct
import org.kodein.di.instance

class ChannelEpgQueryDao(
    val local: LocalSource,
    opts: Map<ProviderTag, ProviderSource>,
) : ContentSource {

    /**
     * All five helpers are built over the same local store and share its data.
     */
    val liveSource = MediaRepository(local, opts)
    val favoritesSource = local
    val recentlyAddedSource = local
    val recentlyWatchedSource = RecentlyWatchedSource(local)
    val groupSource = CategoryRepository()

    suspend fun loadChannels(
        id: Identifier,
        query: String,
    ): List<Channel> {
        return liveSource.trackAccess(id, query)
    }

    suspend fun loadChannelPage(id: Identifier, revision: Int): Result<List<Channel>> {
        return liveSource.fetchList(id, revision)
    }

    /**
     * Any failure, whether one rethrown by getOrThrow from a helper or a failed cast, ends up as
     * this Result's failure instead of escaping.
     */
    suspend fun loadItems(category: Group): Result<List<Channel>> = runCatching {
        when (category) {
            is Category -> {
                // Hidden channels are left out of a provider group.
                loadChannelPage(category.identifier, Int.MAX_VALUE).getOrThrow().mapNotNull {
                    // A channel with no visibility counts as visible; only an explicit false drops
                    // it.
                    if (it.visibility?.visible == false) null else it
                }
            }
            is SystemGroup -> when (category.kind) {
                SystemGroupKind.Favorites -> {
                    favoritesSource.getAllEpgSources()
                }
                SystemGroupKind.RecentlyWatched -> {
                    recentlyWatchedSource.loadRecentlyWatched().getOrThrow()
                }
                SystemGroupKind.RecentlyAdded -> {
                    val state: PlaylistState by injection.di.instance()
                    // If no account state is held, firstOrNull yields null and !! throws, which
                    // the outer runCatching turns into a failed Result.
                    val latestValue: ProviderAccount = state.latestState.get().firstOrNull()!!
                    recentlyAddedSource.loadChannelList(latestValue)
                }
            }
            is UserGroup -> {
                // If local is not the Realm repository, the cast throws and the call fails.
                withContext(SyncDispatcher.context) {
                    (local as RealmChannelRepository).loadGroupChannels(category.id)
                }
            }
            else -> error("Unknown group $category")
        }
    }

    suspend fun loadSections(account: ProviderAccount): List<Group> {
        // Each source is read on its own, and a failure is logged and treated as empty, so it only
        // hides that system group.
        val recentlyWatched = runCatching { local.fetchRecentlyWatched() }.getOrElse { logError(it); emptyList() }
        val favorites = runCatching { local.getAllEpgSources() }.getOrElse { logError(it); emptyList() }
        val recentlyAdded = runCatching { local.loadChannelList(account) }.getOrElse { logError(it); emptyList() }

        // System groups come first, then the user's groups, then the visible provider groups.
        return buildList<Group> {
            // For example, no recently watched, two favorites and one new channel give Favorites
            // then RecentlyAdded.
            if (recentlyWatched.isNotEmpty()) add(SystemGroup(SystemGroupKind.RecentlyWatched))
            if (favorites.isNotEmpty()) add(SystemGroup(SystemGroupKind.Favorites))
            if (recentlyAdded.isNotEmpty()) add(SystemGroup(SystemGroupKind.RecentlyAdded))

            val groupLoader = groupSource
            // Unlike the reads above, a failure here is dropped without logging and leaves no
            // provider groups.
            val providerGroups = runCatching { groupLoader.loadCategoriesWithUserData(account, ContentType.Live) }.getOrDefault(emptyList()).mapNotNull {
                if (it.visibility?.visible == false) null else it
            }
            // User groups go before provider groups, even though provider groups were loaded
            // first.
            addAll(loadGroups().getOrElse { logError(it); emptyList() })
            addAll(providerGroups)
        }
    }

    suspend fun loadGroups(): Result<List<Group>> = runCatching {
        withContext(SyncDispatcher.context) {
            (local as RealmChannelRepository).loadGroupList()
        }
    }

    /**
     * The write runs a RealmGroupWriter on the data database, and onSuccess runs only after it
     * succeeds, so a failed write sends no event and queues no task.
     */
    suspend fun upsertChannel(group: GroupSource, payload: ChannelSelection): Result<Any> = runCatching {
        ((local as RealmChannelRepository).databases() as RealmDatabases).dataDatabase.write(RealmGroupWriter(group, payload))
    }.onSuccess {
        val groups: PlaylistState = injection.direct.instance()
        groups.events += ContentType.Live
        LibrarySync.schedule(LibrarySection.Groups, UploadGroups())
    }

    /** The facade of the channel store: imports, user changes, lookups. */
    @JvmField
    val sources: MediaRepository = liveSource

    /** Stores the user's [change] of the channel [identifier]. */
    override suspend fun update(identifier: Identifier, change: CatalogChange): Result<Any?> =
        liveSource.update(identifier, change)
}
