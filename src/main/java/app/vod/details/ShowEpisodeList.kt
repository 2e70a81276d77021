package app.vod.details

import app.movie.Episode
import app.ui.ViewHelpers
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class ShowEpisodeList(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke(episodes: List<Episode>) {
        ViewHelpers.withMainContext(ItemsBinder(fragment, episodes))
    }
}
