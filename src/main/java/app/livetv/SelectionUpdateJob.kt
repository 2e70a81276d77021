/*
 * Resets and reloads the program list and the selection each time the service context changes;
 * SelectionFlowCollector runs it under collectLatest.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvViewModel
import app.di.eagerInject
import app.prefs.AppConfig
import app.websocket.stomp.Navigator
import app.livetv.ChannelSource as ServiceContext
import app.livetv.DelayedChannel as ViewModelStartJobMarker
import app.livetv.ReplayEntry as ReplayMarker
import app.livetv.LayoutMode as State
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

class SelectionUpdateJob(private val viewModel: LiveTvViewModel) : suspend (ServiceContext?) -> Unit {
    override suspend operator fun invoke(serviceContext: ServiceContext?) {
        val root = serviceContext
        val liveTvSettings = (eagerInject<Navigator>() as AppConfig).zapping
        if (liveTvSettings.hideOnClickChannel) {
            viewModel.playState.value = State.None
        }
        // Clears the old list right away, so the previous channel's programs stay hidden while the
        // fetch runs.
        viewModel.seekHolder.eventList.value = emptyList()
        // If another context arrives during this pause, collectLatest cancels this job, so fast
        // zapping skips fetches.
        delay(150L)
        if (root == null) {
            return
        }
        val result = viewModel.channelSource.fetchPrograms(root.channelWrapper.channel.identifier)
        // A failed fetch yields an empty list, so the index below becomes -1.
        val programs = result.getOrDefault(emptyList())
        viewModel.seekHolder.eventList.value = programs
        val seekHolder = viewModel.seekHolder
        if (root is ViewModelStartJobMarker) {
            // Index of the program airing now, or -1
            val index = programs.indexOfFirst { program ->
                program != null && Clock.System.now() in program.begin..program.end
            }
            // e and f always receive the same index.
            seekHolder.currentlySelectedItemIndex.value = index
            seekHolder.focusedItemIndex.value = index
        } else if (root is ReplayMarker) {
            // For example, if the replayed program is third in the list, e and f both become 2.
            val index = programs.indexOfFirst { program -> program == root.epg }
            seekHolder.currentlySelectedItemIndex.value = index
            seekHolder.focusedItemIndex.value = index
        }
    }
}
