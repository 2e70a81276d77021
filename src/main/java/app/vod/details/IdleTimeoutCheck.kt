/*
 * After a five-second delay, sets the button state to Idle only if the view model's focus target
 * is still None. Any other focus leaves the button state untouched.
 */
package app.vod.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.vod.details.TrackMenuType as FocusTarget

class IdleTimeoutCheck(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        val currentFocus = viewModel.focusTarget.value
        if (currentFocus != FocusTarget.None) return
        if (viewModel.focusTarget.value != FocusTarget.None) return
        viewModel.buttonState.value = Idle.instance
    }
}
