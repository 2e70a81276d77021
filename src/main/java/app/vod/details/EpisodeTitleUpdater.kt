/*
 * Updates the player fragment when the chosen episode changes. With no episode, it asks the
 * playback controller to retry and clears the subtitle. With an episode, it writes a season and
 * episode label into the subtitle, then starts playback unless PlaybackCheckpoint.reuse accepts
 * the fragment and episode.
 */
package app.vod.details

import android.widget.TextView
import app.movie.Episode
import app.movie.MovieSource
import app.ui.binding.PlayerBaseBinding
import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.EpisodeTransition
import com.zalsavia.ipflix.mobile.PlaybackCheckpoint
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

/**
 * Handles updating UI and playback when episode selection changes.
 */
class EpisodeTitleUpdater(
    private val episode: MovieSource?,
    private val fragment: VodPlayerFragment
) {
    suspend fun update() {
        if (episode == null) {
            val controller = fragment.playbackController
            controller?.retryPlayback()

            val binding = fragment.binding
            val subtitleText: TextView? = (binding as PlayerBaseBinding?)?.subtitleText
            subtitleText?.setText(null as CharSequence?)
        } else {
            val binding = fragment.binding
            val subtitleText: TextView? = (binding as PlayerBaseBinding?)?.subtitleText
            if (subtitleText != null) {
                var label: String? = null
                // Only an Episode has a season and number. Any other MovieSource leaves the label
                // null, so the subtitle is cleared instead of keeping the previous label.
                if (episode is Episode) {
                    label = fragment.getString(
                        R.string.season_num_and_episode_num,
                        episode.season,
                        episode.num
                    )
                }
                subtitleText.setText(label)
            }

            val controller = fragment.playbackController
            // Without a controller, the subtitle is still updated but playback is not touched.
            if (controller == null) return

            if (!PlaybackCheckpoint.reuse(fragment, episode)) {
                EpisodeTransition.prepared(fragment)
                controller.play(episode)
            }
        }
    }
}
