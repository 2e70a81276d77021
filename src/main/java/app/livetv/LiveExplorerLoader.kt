/*
 * Fills the explorers' state of the live TV scene: the groups of the current playlist (again after
 * each change of the live library), the chosen group (the playing channel's, else the first) and
 * the channels of the chosen group.
 */
package app.livetv

import app.data.PlaylistState
import app.di.injection
import app.logging.Logger
import app.movie.ContentType
import app.movie.Group
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

class LiveExplorerLoader(private val model: LiveTvViewModel) {

    /** Counts the loads of the groups. */
    private val revision = MutableStateFlow(0)

    suspend fun run() = coroutineScope {
        val state = runCatching { injection.direct.instance<PlaylistState>() }
            .getOrElse { Logger.error(throwable = it); return@coroutineScope }
        launch {
            state.events.changes.filter { it == ContentType.Live }.onStart { emit(ContentType.Live) }.collectLatest {
                loadGroups(state)
            }
        }
        launch {
            // The channels are read again for each group chosen and after each change of the library.
            model.focusedGroup.combine(revision) { group, _ -> group }.collectLatest { group ->
                val channels = if (group == null) emptyList() else loadChannels(group)
                // The loads turn a cancellation into an empty list: a cancelled load writes nothing.
                currentCoroutineContext().ensureActive()
                model.positionState.value = channels
            }
        }
    }

    private suspend fun loadGroups(state: PlaylistState) {
        // The playlists are read from the database when the app starts: wait a little for them.
        var tries = 0
        while (state.latestState.get().isEmpty() && tries++ < 20) delay(250)
        val account = state.latestState.get().firstOrNull()
        val groups = if (account == null) emptyList() else {
            runCatching { model.settings.loadSections(account) }.onFailure { Logger.error(throwable = it) }
                .getOrDefault(emptyList())
        }
        currentCoroutineContext().ensureActive()
        model.groupsState.value = groups
        revision.value++
        val playing = model.seekHolder.seekHoldedState.value?.channelWrapper?.group
        model.focusedGroup.value = model.focusedGroup.value?.takeIf { it in groups }
            ?: playing?.takeIf { it in groups }
            ?: groups.firstOrNull()
    }

    private suspend fun loadChannels(group: Group): List<Any> =
        runCatching { model.settings.loadItems(group).getOrThrow() }.onFailure { Logger.error(throwable = it) }
            .getOrDefault(emptyList()).map { ChannelWrapper(group, it) }
}
