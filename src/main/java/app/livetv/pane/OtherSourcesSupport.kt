/*
 * The "Other sources" tab of the live TV scene's top pane (OtherSourcesFragment): the same channel
 * in the user's playlists (app.catalog.ChannelSearch), by playlist; choosing one plays it.
 */
package app.livetv.pane

import app.catalog.ChannelSearch
import app.catalog.RealmChannelRepository
import app.data.ChannelEpgQueryDao
import app.data.PlaylistStore
import app.livetv.ChannelSource
import app.livetv.ChannelWrapper
import app.livetv.DelayedChannel
import app.livetv.LayoutMode
import app.movie.Channel
import app.movie.ProviderAccount
import app.movie.toInternalId
import app.ui.runOnMain
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The channel being played (or replayed). */
internal fun ChannelSource.current(): ChannelWrapper = channelWrapper

/** The channel's internal id, which its other sources are looked up by. */
internal val Channel.key: String
    get() = identifier.toInternalId()

/** The cross-playlist channel lookups are the channel store's. */
internal val ChannelEpgQueryDao.queries: ChannelEpgQueryDao get() = this

/** The other sources of the channel [key] in the user's playlists ([ChannelSearch]). */
internal suspend fun ChannelEpgQueryDao.findByKey(key: String): Result<List<Channel>> = runCatching {
    val repository = local as RealmChannelRepository
    val userData = repository.database.dataDatabase.query(RealmChannelUserData::class, "TRUEPREDICATE").find()
        .associateBy { it.internal_channel_id }
    ChannelSearch(repository, key, userData).search()
}

/** The stored playlist [id]. */
internal suspend fun PlaylistStore.getPlaylist(id: String): Result<ProviderAccount> = fetch(id)

/** The live TV scene's model (the activity's), read on the main thread (OtherSourcesViewModelProvider). */
fun sourcesMainBlock(fragment: OtherSourcesFragment): suspend CoroutineScope.() -> Lazy<LiveTvViewModel> = {
    OtherSourcesViewModelProvider(fragment)(this)
}

/** The other sources of each channel played. */
fun sourcesCollectBlock(fragment: OtherSourcesFragment, model: Lazy<LiveTvViewModel>): suspend (ChannelSource?) -> List<Any> =
    { source -> OtherSourcesLoader(fragment, model)(source) }

/** Shows each list of other sources. */
fun ensureSourcesLoaded(fragment: OtherSourcesFragment): FlowCollector<List<Any>> =
    FlowCollector { list -> SourcesListCollector(fragment)(list) }

/** Shows [list] in the tab. */
class ListHandler(private val fragment: OtherSourcesFragment, private val list: List<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.setItems(list, null)
    }
}

/** Plays the other source [wrapper] and closes the pane. */
class PlaySource(private val wrapper: ChannelWrapper, private val model: Lazy<*>) : () -> Unit {
    override fun invoke() {
        val scene = model.value as LiveTvViewModel
        scene.seekHolder.seekHoldedState.value = DelayedChannel(wrapper)
        scene.playState.value = LayoutMode.None
    }
}
