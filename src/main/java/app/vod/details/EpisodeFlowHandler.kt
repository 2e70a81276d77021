/*
 * Handles one playback state by passing two blocks in turn to flowCollectFromIO. The first runs
 * ScreenKeepAwake for the state, and the second runs EpisodeEndHandler with the player view model.
 */
package app.vod.details

import app.ui.withMainContext as flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import fr.selleren.common.player.PlaybackState.State as PlaybackState

class EpisodeFlowHandler(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(event: PlaybackState) {

        flowCollectFromIO { ScreenKeepAwake(fragment, event, null).invokeSuspend(Unit) }

        flowCollectFromIO { EpisodeEndHandler(event, fragment, viewModel)() }
    }
}
