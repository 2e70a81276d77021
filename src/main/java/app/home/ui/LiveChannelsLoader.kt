/*
 * Loads the Live history row by pairing history update events with a RecentlyWatchedLoader that
 * shares this loader's model, rows map, updater and source.
 */
package app.home.ui

import content.ContentKind
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import card.FlowedList

class LiveChannelsLoader(
    private val model: RootLiveTvViewModel,
    private val source: fi.a_2,
    private val rows: MutableMap<Long, FlowedList>,
    private val updater: ai.u_2
) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val changes = model.events.historyUpdates(ContentKind.Live)
        // Emits Live once before the upstream changes arrive
        val collector = bi.u_2(LiveStateCollector(), changes)
        // The combined flow and the loader go to yh.c0_2.l together, so each emitted kind reaches
        // RecentlyWatchedLoader.
        yh.c0_2.l(collector, RecentlyWatchedLoader(model, rows, updater, source))
    }
}
