/*
 * Loads the watchlist row for Live content, even though the class name says recent channels.
 * Watchlist update events for Live are paired with a WatchlistRowLoader.
 */
package app.home.ui

import app.movie.ContentType as ContentKind
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class RecentChannelsLoader(
    private val model: RootLiveTvViewModel,
    private val source: Mutex,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: SendChannel<Map<Long, FlowedList>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val changes = model.events.watchlistUpdates(ContentKind.Live)
        // Emits Live once before the upstream changes arrive
        val collector = changes.onStart { LiveSourceEmitter()(this) }
        // WatchlistRowLoader takes its arguments in a different order than this class's
        // constructor.
        collector.collectLatest(WatchlistRowLoader(model, rows, updater, source))
    }
}
