package app.vod.details

import kotlinx.coroutines.delay

class IdleTimeoutCheck(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        delay(5000)
        val currentFocus = viewModel.focusTarget.value
        if (currentFocus != FocusTarget.None) return
        if (viewModel.focusTarget.value != FocusTarget.None) return
        viewModel.buttonState.value = Idle
    }
}
