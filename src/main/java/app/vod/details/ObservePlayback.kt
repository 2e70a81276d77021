/*
 * Streams the player's position and duration into the fragment's progress display. It returns at
 * once when there is no controller or no player state. Otherwise it posts a PlaybackProgressUpdate
 * on the main context for each pair and suspends while collecting.
 */
package app.vod.details

import app.ui.HomeFragment as ViewHelpers
import fr.selleren.atv.scenes.vod_details.PlaybackProgressUpdate
import fr.selleren.atv.scenes.vod_details.value
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.combine

class ObservePlayback(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke() {
        val controller = fragment.playbackController ?: return
        val flows = controller.playerState ?: return

        // combine waits until both flows have emitted once, then emits the latest pair whenever
        // either one changes.
        flows.position.combine(flows.duration) { position, duration -> position to duration }
            .collect { (position, duration) ->
                ViewHelpers.withMainContext(
                    PlaybackProgressUpdate(
                        fragment = fragment,
                        position = position.value,
                        duration = duration.value,
                    )
                )
            }
    }
}
