/*
 * Logs the requested display mode, then applies it to the window (WindowModeUpdater) on the main
 * thread.
 */
package app.access

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger as AppLogger

class FrameRateSwitchJob(
    private val mode: DisplayMode?,
    private val session: SessionState
) {
    suspend operator fun invoke() {
        "Framerate Switch required: $mode".also { AppLogger.log("FRAME_RATE", it) }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, WindowModeUpdater(mode, session, null) as suspend CoroutineScope.() -> Unit)
    }
}
