/*
 * Clears the published map, then runs the sync jobs over a fresh map and mutex.
 */
package app.home.ui

import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/** Publishes an empty map, then runs all sync jobs until they finish. */
internal class LiveTvRefresher(private val viewModel: RootLiveTvViewModel) {
    suspend operator fun invoke(cardsSubmitter: ProducerScope<Map<Long, FlowedList>>) {
        // Goes out before any job starts, so old rows are cleared first.
        cardsSubmitter.trySend(emptyMap())
        val mutex = Mutex()
        val channels: MutableMap<Long, FlowedList> = java.util.concurrent.ConcurrentHashMap()

        // coroutineScope returns only after every launched job ends, and one job failing cancels
        // the others.
        coroutineScope {
            LiveTvSyncLauncher(viewModel, channels, cardsSubmitter, mutex).launch(this)
        }
    }
}
