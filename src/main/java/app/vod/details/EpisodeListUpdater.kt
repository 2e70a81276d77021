package app.vod.details

import app.ui.flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import app.movie.Episode

class EpisodeListUpdater(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke(episodes: List<Episode>) {
        flowCollectFromIO {
            ItemsPublisher(fragment, episodes)()
        }
    }
}
