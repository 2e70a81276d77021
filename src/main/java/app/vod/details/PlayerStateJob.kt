/*
 * Collects the view model's player state into PlayerStateCollector; a new state cancels handling
 * of the previous one.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.collectLatest

class PlayerStateJob(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() = viewModel.playerState.collectLatest { PlayerStateCollector(fragment, viewModel)(it) }
}
