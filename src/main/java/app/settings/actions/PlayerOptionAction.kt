package app.settings.actions

import app.prefs.PlayerSettings
import fr.selleren.atv.scenes.settings.PlayerPage
import kotlin.time.Duration

/**
 * Saves the value picked on a row of the player settings page, then the rows reload. [kind]:
 * 0 buffering loader, 1 buffer size, 2 fast-forward step, 3 rewind step, 4 audio passthrough,
 * 5 tunneled playback, 6 frame-rate matching, 7 notification.
 */
class PlayerOptionAction(
    private val page: PlayerPage,
    private val settings: PlayerSettings,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        page.launchAction {
            when (kind) {
                0 -> settings.showBufferingLoader = value as Boolean
                1 -> settings.bufferSize = (value as Number).toInt()
                2 -> settings.fastForwardDuration = value as Duration
                3 -> settings.fastRewindDuration = value as Duration
                4 -> settings.audioPassthrough = value as Boolean
                5 -> settings.tunneledPlayback = value as Boolean
                6 -> settings.matchFrameRate = value as Boolean
                else -> settings.showNotification = value as Boolean
            }
        }
    }
}
