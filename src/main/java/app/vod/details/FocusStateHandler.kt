/*
 * For each focus request, runs PlayerFocusUpdater and then ControlsLayoutUpdater on the main
 * context, in that order, both with the same fragment and request.
 */
package app.vod.details

import app.ui.withMainContext
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

internal class FocusStateHandler(
    private val fragment: VodPlayerFragment,
    private val controller: PlayerViewModel
) : suspend (FocusRequest) -> Unit
{
    override suspend fun invoke(state: FocusRequest)
    {
        withMainContext(PlayerFocusUpdater(fragment, state))
        withMainContext(ControlsLayoutUpdater(fragment, state, controller))
    }
}
