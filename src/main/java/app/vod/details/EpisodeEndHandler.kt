/*
 * Reacts to a single playback state. At end of file it hands the fragment to
 * EpisodeTransition.ended and returns. Any other state makes the call return without doing
 * anything.
 */
package app.vod.details

import androidx.navigation.fragment.findNavController
import com.zalsavia.ipflix.mobile.EpisodeTransition
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.coroutineScope as withScope
import fr.selleren.common.player.PlaybackState.State as PlaybackState

class EpisodeEndHandler(
    private val event: PlaybackState,
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        // The check uses equality against EndOfFile, so only that exact state starts the episode
        // transition.
        if (event == PlaybackState.EndOfFile) {
            EpisodeTransition.ended(fragment)
            return
        }
        if (event != PlaybackState.EndOfFile) return

        val viewModel = fragment.playbackController ?: return
        val sourcesState = viewModel.playerState ?: return
        val request = sourcesState
        val userTriggered = withScope { SourceRequestAction(this@EpisodeEndHandler.viewModel, request)() }
        if (!userTriggered) run {
            fragment.findNavController().navigateUp()
        }
    }
}
