/*
 * The VOD player's position and duration on its screen (fragment_vod_player, PlayerBaseBinding):
 * the seek slider and its texts follow the app's PlayerController. VodPlayerJobs' collect jobs
 * drive it.
 */
package fr.selleren.atv.scenes.vod_details

import app.player.PlayerController
import app.ui.binding.PlayerBaseBinding
import kotlin.time.Duration
import kotlinx.coroutines.flow.combine

/** Shows [controller]'s position on [binding]. */
class VodPlayback(
    private val binding: PlayerBaseBinding,
    private val controller: PlayerController,
) {
    suspend fun followPosition() {
        combine(controller.playbackState.position, controller.playbackState.duration) { position, duration ->
            position to duration
        }.collect { (position, duration) ->
            binding.slider.totalDuration = duration
            if (!binding.slider.seeking) {
                binding.slider.playbackPosition = position
                binding.slider.invalidate()
                binding.currentPositionText.text = formatTime(position)
            }
            binding.durationText.text = formatTime(duration)
        }
    }

    private fun formatTime(time: Duration): String = time.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }
}
