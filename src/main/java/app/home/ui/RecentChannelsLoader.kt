/*
 * Loads the watchlist row for Live content, even though the class name says recent channels.
 * Watchlist update events for Live are paired with a WatchlistRowLoader.
 */
package app.home.ui

import content.ContentKind
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList

class RecentChannelsLoader(
    private val model: RootLiveTvViewModel,
    private val source: fi.a_2,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: ai.u_2
) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val changes = model.events.watchlistUpdates(ContentKind.Live)
        // Emits Live once before the upstream changes arrive
        val collector = bi.u_2(LiveSourceEmitter(), changes)
        // WatchlistRowLoader takes its arguments in a different order than this class's
        // constructor.
        yh.c0_2.l(collector, WatchlistRowLoader(model, rows, updater, source))
    }
}
