/*
 * Runs ItemVisibilityUpdater for the given episode, which may be null, in the player fragment on
 * the main context.
 */
package app.vod.details

import app.movie.Episode
import app.ui.withMainContext
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

internal class ShowPlayerItemJob(
    private val fragment: VodPlayerFragment
) {
    suspend operator fun invoke(item: Episode?) {
        withMainContext { ItemVisibilityUpdater(fragment, item, null).invokeSuspend(Unit) }
    }
}
