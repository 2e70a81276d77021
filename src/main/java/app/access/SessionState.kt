/*
 * Picks a display refresh rate that matches the frame rate of the content and publishes it so the
 * display can switch. attachToActivity reads the activity's display, repairs the stored preferred
 * mode id and keeps only modes with the preferred mode's resolution. selectRate then chooses among
 * those modes and writes rateFlow, whose collector, started by prepare, runs a FrameRateSwitchJob
 * for each value. initialized gates selectRate and release, and onResume clears it so the display
 * is scanned again.
 */
package app.access

import android.app.Activity
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.di.inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as MutableState
import app.prefs.AppConfig
import app.logging.Logger as AppLogger
import app.prefs.AppConfig as Preferences
import kotlin.math.abs

class SessionState : PlatformHooks {

    @JvmField
    var activity: Activity? = null
    private var initialized = false
    private var currentType: PlaybackType? = null
    private var display: Display? = null
    private var supportedRates = emptyList<DisplayMode>()
    private val rateFlow: MutableState<DisplayMode?> = MutableStateFlow(null)

    private val preferences by inject<Preferences>()

    private val appConfig: AppConfig
        get() = preferences as AppConfig

    override fun onResume() {
        // Nothing can be rescanned before an activity has been attached.
        if (activity == null) return
        initialized = false
        attachToActivity(activity)
    }

    override suspend fun prepare() {
        rateFlow.collect { embeddedDisplay ->
            FrameRateSwitchJob(embeddedDisplay, this@SessionState).invoke()
        }
    }

    override fun onActivityReady(activity: Any) {
        if (initialized) return
        try {
            attachToActivity(activity)
        } catch (t: Throwable) {
            AppLogger.error("FRAME_RATE", "", t)
        } finally {
            // This is set even when attaching throws, so a failed attach is not retried on every
            // later call.
            initialized = true
        }
    }

    override fun release() {
        if (!initialized) return
        // Publishing null makes the collector run a FrameRateSwitchJob with no mode.
        rateFlow.value = null
    }

    override fun selectRate(type: PlaybackType, fps: Float) {
        val enabled = when (type) {
            PlaybackType.Vod -> appConfig.vodPreferences.isEnabled()
            PlaybackType.Live -> appConfig.livePreferences.isEnabled()
            PlaybackType.Other -> true
        }

        if (!initialized || !enabled) return

        // Rates are compared as integers in millionths of a hertz, so 25 fps gives 25000000.
        val targetRate = (fps * 1000000f).toInt()
        // Highest rate that is a multiple of the content rate, otherwise the nearest one
        val result = runCatching {
            // At 25 fps, modes of 50 Hz and 60 Hz give 50000000 and 60000000, and only the first
            // is a multiple of 25000000, so 50 Hz wins. If no mode divides evenly, the closest one
            // is taken, but a mode more than 100000 above the target throws and yields null. An
            // empty list also yields null, because minBy throws.
            supportedRates.filter { ((it.refreshRate * 1000000f).toInt().let { r -> r == targetRate || r % targetRate == 0 }) }
                .maxByOrNull { it.refreshRate }
                ?: supportedRates.minBy { abs((it.refreshRate * 1000000f).toInt() - targetRate) }
                    .also { if (((it.refreshRate * 1000000f).toInt() - targetRate) > 100000) throw NullPointerException("No eligible rate found") }
        }.getOrNull()

        currentType = type
        rateFlow.value = result
    }
    /** The display modes offered (those with the preferred mode's resolution). */
    val displayModes: List<DisplayMode>
        get() = supportedRates

    /** The kind of content whose rate was last selected. */
    val playbackType: PlaybackType?
        get() = currentType

    /** The preferred display mode, as stored; null when the display offers none with its id. */
    fun currentMode(): DisplayMode? = findCurrentMode()

    /** The settings (AppConfig) the preferences are read from. */
    fun getConfig(): AppConfig = appConfig

    override fun getSupportedModes(): List<DisplayModeInfo> =
        supportedRates.map { DisplayModeInfo(it.modeId, ScreenSize(it.width, it.height), it.refreshRate) }

    /**
     * Finds the display mode whose id equals the stored preferred id, and returns null when there
     * is no display or no mode matches.
     */
    private fun findCurrentMode(): DisplayMode? {
        val targetId = appConfig.getPreferredDisplayModeId2()
        val mode = (display?.supportedModes ?: emptyArray()).firstOrNull { it.modeId == targetId }
            ?: return null
        return DisplayMode(mode.refreshRate, mode.physicalWidth, mode.physicalHeight, mode.modeId)
    }

    private fun attachToActivity(target: Any?) {
        // Targets that are not an Activity are ignored and leave all state unchanged.
        val ctx = target as? Activity ?: return
        activity = ctx

        display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ctx.display
        } else {
            @Suppress("DEPRECATION")
            ContextCompat.getSystemService(ctx, WindowManager::class.java)!!.run { defaultDisplay }
        }

        // A stored id of 0 is treated as unset, so the display's active mode becomes the
        // preference.
        if (appConfig.getPreferredDisplayModeId2() == 0) {
            appConfig.setPreferredDisplayModeId(display?.mode?.modeId ?: 0)
        }

        val supportedModes = display?.supportedModes ?: emptyArray()
        // A preferred id that the display does not offer is also replaced by the active mode id.
        if (!supportedModes.map { it.modeId }.contains(appConfig.getPreferredDisplayModeId2())) {
            appConfig.setPreferredDisplayModeId(display?.mode?.modeId ?: 0)
        }

        val merged = supportedModes.map { DisplayMode(it.refreshRate, it.physicalWidth, it.physicalHeight, it.modeId) }
        val current = findCurrentMode()

        // Only modes with the resolution of the preferred mode are offered
        supportedRates = merged.filter { current != null && it.width == current.width && it.height == current.height }
        initialized = true
    }
}
