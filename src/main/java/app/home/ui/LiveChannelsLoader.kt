/*
 * Loads the Live history row by pairing history update events with a RecentlyWatchedLoader that
 * shares this loader's model, rows map, updater and source.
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

class LiveChannelsLoader(
    private val model: RootLiveTvViewModel,
    private val source: Mutex,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: SendChannel<Map<Long, FlowedList>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val changes = model.events.historyUpdates(ContentKind.Live)
        // Emits Live once before the upstream changes arrive
        val collector = changes.onStart { LiveStateCollector()(this) }
        // The combined flow and the loader go to collectLatest together, so each emitted kind reaches
        // RecentlyWatchedLoader.
        collector.collectLatest(RecentlyWatchedLoader(model, rows, updater, source)::invoke)
    }
}
