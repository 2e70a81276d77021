package app.access

import app.prefs.AppConfig
import app.prefs.PlayerSettings

/*
 * The frame-rate settings under the names SessionState reads them by: each player's "match frame
 * rate" option, and a display mode's refresh rate.
 */

/** The VOD player settings. */
val AppConfig.vodPreferences: PlayerSettings
    get() = vodPlayer

/** The live TV player settings. */
val AppConfig.livePreferences: PlayerSettings
    get() = livePlayer

/** Whether the display switches to the content's frame rate for this player. */
fun PlayerSettings.isEnabled(): Boolean = matchFrameRate

/** The refresh rate of the mode, in Hz. */
val DisplayMode.refreshRate: Float
    get() = rateFloatValue

/** The notice shown when the display switches to [mode]: its resolution and refresh rate. */
class ModeSwitchAction(private val mode: DisplayMode?) : () -> app.tv.toast.TvToast {
    override fun invoke(): app.tv.toast.TvToast {
        val description = if (mode == null) "-" else "${mode.width}x${mode.height} ${"%.2f".format(mode.rateFloatValue)} Hz"
        return app.tv.toast.TvToast(com.zalsavia.ipflix.R.drawable.ic_tv, "Frame rate", description)
    }
}
