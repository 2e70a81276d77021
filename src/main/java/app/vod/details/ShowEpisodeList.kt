/*
 * Shows the given episode list in the player fragment by running an ItemsBinder on the main
 * context.
 */
package app.vod.details

import app.movie.Episode
import app.ui.withMainContext
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class ShowEpisodeList(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke(episodes: List<*>) {
        withMainContext { ItemsBinder(fragment, episodes, null).invokeSuspend(Unit) }
    }
}
