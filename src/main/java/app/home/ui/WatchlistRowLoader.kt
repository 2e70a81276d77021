/*
 * Rebuilds or removes the watchlist row (id 111) from every watchlist entry, then hands the whole
 * rows map to the updater. The ContentKind argument does not affect the result.
 */
package app.home.ui

import com.zalsavia.ipflix.R
import app.movie.ContentType as ContentKind
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.flowOf

class WatchlistRowLoader(
    private val model: RootLiveTvViewModel,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: SendChannel<Map<Long, FlowedList>>,
    private val source: Mutex
) : suspend (ContentKind) -> Unit {
    override suspend fun invoke(kind: ContentKind) {
        val repo = RootLiveTvViewModel.channelRepository(model)
        val raw = repo.watchlist.fetchAll()
        
        // A failed fetch becomes an empty list, so failure takes the same path as an empty
        // watchlist and removes the row.
        val cleanList = raw.getOrDefault(emptyList())

        // source.lock() is paired with source.unlock() in the finally block, so unlock runs even when
        // mapping, string lookup or the updater throws.
        source.lock()
        try {
            if (cleanList.isNotEmpty()) {
                // Fixed row id of the watchlist row
                val key = 111L
                val cards = cleanList.map { it.toCardItem() }
                val flow = flowOf(ArrayList(cards))
                val label = model.context.getString(R.string.my_watchlist)
                // Assigning under the fixed key 111 replaces any earlier watchlist row instead of
                // adding a second one.
                rows[key] = FlowedList(flow, label, key)
            } else {
                // An empty watchlist drops the row entirely, so no empty row is shown.
                rows.remove(111L)
            }
            updater.trySend(rows)
        } finally {
            source.unlock()
        }
    }
}
