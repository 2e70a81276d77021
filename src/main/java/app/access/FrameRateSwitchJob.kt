/*
 * Logs the requested display mode, then runs a DownloadRequest for that mode and session through
 * ViewHelpers.withMainContext.
 */
package app.access

import app.ui.ViewHelpers
import app.websocket.stomp.AppLogger

class FrameRateSwitchJob(
    private val mode: DisplayMode?,
    private val session: SessionState
) {
    suspend operator fun invoke() {
        "Framerate Switch required: $mode".also { AppLogger.log("FRAME_RATE", it) }
        ViewHelpers.withMainContext(DownloadRequest(mode, session))
    }
}
