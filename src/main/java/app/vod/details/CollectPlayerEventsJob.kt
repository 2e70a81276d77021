/*
 * Hands each value of the flow yh.c0_2.w builds from pendingResult to a fresh
 * PlayerEventCollector, cancelling an unfinished one on newer values.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.collectLatest

internal class CollectPlayerEventsJob(
    private val fragment: VodPlayerFragment,
    private val owner: PlayerViewModel
) {
    suspend fun run() {
        yh.c0_2.w(owner.pendingResult).collectLatest { PlayerEventCollector(fragment).invoke(it) }
    }
}
