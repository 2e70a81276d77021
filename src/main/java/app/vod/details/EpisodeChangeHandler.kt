/*
 * Resets the playback controller first, then runs an EpisodeTitleUpdater for the new episode
 * through ViewHelpers.withMainContext.
 */
package app.vod.details

import app.movie.MovieSource
import app.ui.ViewHelpers
import app.player.PlayerController as PlaybackController
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

/**
 * Handles episode change behavior.
 */
class EpisodeChangeHandler(
    private val fragment: VodPlayerFragment,
    private val controller: PlaybackController
) {
    suspend fun onEpisodeChanged(episode: MovieSource) {
        controller.reset()
        ViewHelpers.withMainContext(EpisodeTitleUpdater(episode, fragment))
    }
}
