/*
 * Shows each uiFlow item in the player fragment, abandoning an unfinished update once a newer item
 * arrives.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.collectLatest

internal class CollectItemsJob(
    private val fragment: VodPlayerFragment,
    private val owner: PlayerViewModel
) {
    suspend fun run() {
        owner.uiFlow.collectLatest { ShowPlayerItemJob(fragment).invoke(it) }
    }
}
