/*
 * Collects the view model's button state with collectLatest, so a new focus request cancels the
 * FocusStateHandler still running for the previous one.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FocusModeCollector(
    private val fragment: VodPlayerFragment,
    private val controller: PlayerViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        controller.buttonState.collectLatest(FocusStateHandler(fragment, controller))
    }
}
