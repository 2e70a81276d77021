/*
 * Shows a throwable on the player fragment by running ErrorDisplay with it inside
 * flowCollectFromIO.
 */
package app.vod.details

import app.ui.withMainContext as flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class PlayerErrorHandler(private val fragment: VodPlayerFragment) {
    suspend operator fun invoke(throwable: Throwable) {
        flowCollectFromIO {
            ErrorDisplay(fragment, throwable, null).invokeSuspend(Unit)
        }
    }
}
