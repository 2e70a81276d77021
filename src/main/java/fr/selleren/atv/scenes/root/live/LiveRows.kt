/*
 * What the rows of the Live tab (RootLiveTvScene) are read from: the channel groups of the current
 * playlist and their channels, its watchlist, recently watched and recently added channels, and the
 * library events that make them change.
 */
package fr.selleren.atv.scenes.root.live

import app.data.ChannelEpgQueryDao
import app.data.LibraryState
import app.di.eagerInject
import app.movie.Category
import app.movie.Channel
import app.movie.ContentType
import app.movie.Group
import app.movie.ProviderAccount
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import kotlinx.coroutines.flow.Flow
import app.home.MultiCollector

/** A list of channels read on demand. */
class LiveChannelList(private val block: suspend (ProviderAccount?) -> Result<List<Channel>>) {
    /** The channels of the current playlist. */
    suspend fun load(): Result<List<Channel>> = block(null)

    /** The channels of the current playlist. */
    suspend fun fetchAll(): Result<List<Channel>> = block(null)

    /** The channels of [account], or of the current playlist when null. */
    suspend fun fetch(account: ProviderAccount?): Result<List<Channel>> = block(account)
}

/** The channel groups of the current playlist ([currentAccount]) and their channels. */
class LiveRowsSource(
    private val dao: () -> ChannelEpgQueryDao,
    private val currentAccount: () -> ProviderAccount?,
) {

    /** The channels watched last. */
    val recentChannels = LiveChannelList { dao().loadItems(SystemGroup(SystemGroupKind.RecentlyWatched)) }

    /** The user's groups, then the visible groups of the provider. */
    suspend fun getGroups(): Result<List<Group>> = runCatching {
        val account = currentAccount() ?: return@runCatching emptyList()
        dao().loadSections(account).filter { it !is SystemGroup }
    }

    /** The channels of [group]. */
    suspend fun getChannels(group: Group): Result<List<Channel>> = dao().loadItems(group)
}

/** The watchlist and the recently added channels of the current playlist ([currentAccount]). */
class ChannelRows(
    private val dao: () -> ChannelEpgQueryDao,
    private val currentAccount: () -> ProviderAccount?,
) {

    /** The channels of the watchlist (the favourites). */
    val watchlist = LiveChannelList { dao().loadItems(SystemGroup(SystemGroupKind.Favorites)) }

    /** The channels added last to a playlist. */
    val recentlyAdded = LiveChannelList { account ->
        val target = account ?: currentAccount()
        if (target == null) Result.success(emptyList())
        else runCatching { dao().recentlyAddedSource.loadChannelList(target) }
    }
}

/** The library events of the channels, by content type (the first commit's MultiCollector filters them). */
class LiveTvEvents {
    /** A [type] each time the watch history of that type changes. */
    @Suppress("UNCHECKED_CAST")
    fun historyUpdates(type: ContentType): Flow<ContentType> =
        MultiCollector(eagerInject<LibraryState>().playbackChanges.changes, type, 2) as Flow<ContentType>

    /** A [type] each time the watchlist of that type changes. */
    @Suppress("UNCHECKED_CAST")
    fun watchlistUpdates(type: ContentType): Flow<ContentType> =
        MultiCollector(eagerInject<LibraryState>().favoritesChanges.changes, type, 1) as Flow<ContentType>
}

/** The name a row of [this] group shows. */
val Group.title: String
    get() = when (this) {
        is Category -> name
        is UserGroup -> name
        else -> toString()
    }
