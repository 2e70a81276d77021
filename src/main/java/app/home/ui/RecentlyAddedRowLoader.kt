/*
 * Rebuilds or removes the recently added row (id 444) from the repository's recentlyAdded fetch,
 * then hands the whole rows map to the updater.
 */
package app.home.ui

import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList
import app.ui.ViewHelpers

class RecentlyAddedRowLoader(
    private val model: RootLiveTvViewModel,
    private val source: fi.a_2,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: ai.u_2
) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val repo = RootLiveTvViewModel.channelRepository(model)
        val raw = repo.recentlyAdded.fetch(null)
        
        // A failed fetch becomes an empty list, so failure takes the same path as having no items.
        val cleanList = raw.getOrDefault(emptyList())

        // source.a() is always paired with source.b(null) in the finally block, which runs even if
        // card mapping or the updater throws.
        source.a()
        try {
            if (cleanList.isNotEmpty()) {
                // Fixed row id of the recently added row
                val key = 444L
                val cards = cleanList.map { ViewHelpers.toCard(it) }
                val flow = yh.c0_2.B(ArrayList(cards))
                val label = model.context.getString(R.string.recently_added)
                // An existing entry under 444 is replaced, so only one recently added row ever
                // exists in the map.
                rows[key] = FlowedList(flow, label, key)
            } else {
                // With nothing to show, the row is dropped instead of being kept as an empty row.
                rows.remove(444L)
            }
            (updater as ai.j_2).o(rows)
        } finally {
            source.b(null)
        }
    }
}
