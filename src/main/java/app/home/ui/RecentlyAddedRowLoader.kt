/*
 * Rebuilds or removes the recently added row (id 444) from the repository's recentlyAdded fetch,
 * then hands the whole rows map to the updater.
 */
package app.home.ui

import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.flowOf

class RecentlyAddedRowLoader(
    private val model: RootLiveTvViewModel,
    private val source: Mutex,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: SendChannel<Map<Long, FlowedList>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = RootLiveTvViewModel.channelRepository(model)
        val raw = repo.recentlyAdded.fetch(null)
        
        // A failed fetch becomes an empty list, so failure takes the same path as having no items.
        val cleanList = raw.getOrDefault(emptyList())

        // source.lock() is always paired with source.unlock() in the finally block, which runs even if
        // card mapping or the updater throws.
        source.lock()
        try {
            if (cleanList.isNotEmpty()) {
                // Fixed row id of the recently added row
                val key = 444L
                val cards = cleanList.map { it.toCardItem() }
                val flow = flowOf(ArrayList(cards))
                val label = model.context.getString(R.string.recently_added)
                // An existing entry under 444 is replaced, so only one recently added row ever
                // exists in the map.
                rows[key] = FlowedList(flow, label, key)
            } else {
                // With nothing to show, the row is dropped instead of being kept as an empty row.
                rows.remove(444L)
            }
            updater.trySend(rows)
        } finally {
            source.unlock()
        }
    }
}
