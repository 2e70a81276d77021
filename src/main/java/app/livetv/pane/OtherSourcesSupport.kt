/*
 * The "Other sources" tab of the live TV scene's top pane (OtherSourcesFragment): the same channel
 * in the user's playlists, found by its key (its EPG id, else its name), by playlist; choosing one
 * plays it.
 */
package app.livetv.pane

import app.data.ChannelEpgQueryDao
import app.data.PlaylistState
import app.data.PlaylistStore
import app.di.injection
import app.livetv.ChannelSource
import app.livetv.ChannelWrapper
import app.livetv.DelayedChannel
import app.livetv.LayoutMode
import app.movie.Channel
import app.movie.ContentType
import app.movie.ProviderAccount
import app.ui.runOnMain
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.kodein.di.direct
import org.kodein.di.instance

/** The channel being played (or replayed). */
internal fun ChannelSource.current(): ChannelWrapper = channelWrapper

/** What the same channel shares in every playlist: its EPG id, else its name. */
internal val Channel.key: String
    get() = epgId?.takeIf { it.isNotBlank() } ?: name.trim().lowercase()

/** Looks channels up across the user's playlists. */
internal class ChannelQueries(private val dao: ChannelEpgQueryDao) {

    /** The live channels of every playlist whose [key][Channel.key] is [key], playlist by playlist. */
    suspend fun findByKey(key: String): Result<List<Channel>> = runCatching {
        val state: PlaylistState = injection.direct.instance()
        state.latestState.get().flatMap { account -> findIn(account, key) }
    }

    private suspend fun findIn(account: ProviderAccount, key: String): List<Channel> =
        dao.groupSource.loadCategoriesWithUserData(account, ContentType.Live).flatMap { category ->
            dao.loadChannelPage(category.identifier, Int.MAX_VALUE).getOrDefault(emptyList())
        }.filter { it.key == key }.distinctBy { it.identifier }
}

/** The cross-playlist channel lookups. */
internal val ChannelEpgQueryDao.queries: ChannelQueries get() = ChannelQueries(this)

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
