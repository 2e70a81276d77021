/*
 * Starts four concurrent jobs in the given scope, each sharing one channel map, mutex and output
 * channel.
 */
package app.home.ui

import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Launches the sync jobs that fill the shared channel map. */
internal class LiveTvSyncLauncher(
    private val viewModel: RootLiveTvViewModel,
    private val channels: MutableMap<Long, FlowedList>,
    private val cardsSubmitter: ProducerScope<Map<Long, FlowedList>>,
    private val mutex: Mutex) {
    /**
     * Returns at once; cancelling scope cancels all four jobs.
     */
    fun launch(scope: CoroutineScope) {
        scope.launch { RecentChannelsLoader(viewModel, mutex, channels, cardsSubmitter).invoke(this) }
        scope.launch { LiveChannelsLoader(viewModel, mutex, channels, cardsSubmitter).invoke(this) }
        scope.launch { RecentlyAddedRowLoader(viewModel, mutex, channels, cardsSubmitter).invoke(this) }
        // Its rebuilds drop every key at or above GROUP_ROWS, so rows from the other jobs survive
        // only below it.
        scope.launch { LiveChannelSync(viewModel, channels, cardsSubmitter, mutex).sync() }
    }
}
