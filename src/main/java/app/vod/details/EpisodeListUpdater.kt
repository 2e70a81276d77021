/*
 * Publishes an episode list to the player fragment by running ItemsPublisher inside
 * flowCollectFromIO, passing the list unchanged.
 */
package app.vod.details

import app.ui.withMainContext as flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import app.movie.Episode

class EpisodeListUpdater(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke(episodes: List<*>) {
        flowCollectFromIO {
            ItemsPublisher(fragment, episodes, null).invokeSuspend(Unit)
        }
    }
}
