package app.access

/*
 * Platform features bound in the DI container: SessionState from API 23 (display-mode switching to
 * match the content's frame rate), NoOpPlatformHooks below that.
 */
interface PlatformHooks {
    /** Scans the attached activity's display again (after it resumes). */
    fun onResume()

    /** Applies each selected display mode as it comes; suspends while it runs. */
    suspend fun prepare()

    /** Attaches the activity whose display and window are used. */
    fun onActivityReady(activity: Any)

    /** Playback ended: back to the preferred display mode. */
    fun release()

    /** Selects the display mode that best suits [type] content of [fps] frames per second. */
    fun selectRate(type: PlaybackType, fps: Float)

    /** The display modes that the app frame-rate setting offers. */
    fun getSupportedModes(): List<DisplayModeInfo>

    /** onActivityReady, under the name the activity uses. */
    fun attach(activity: Any) = onActivityReady(activity)

    /** getSupportedModes, under the name the settings page uses. */
    fun frameRates(): List<DisplayModeInfo> = getSupportedModes()

    /** prepare, under the name the startup job uses. */
    suspend fun initialize() = prepare()

    /** onResume, under the name the settings page uses. */
    fun refresh() = onResume()
}

/** What is playing, for the frame-rate settings (live and VOD have their own). */
enum class PlaybackType {
    Vod,
    Live,
    Other,
}

/** A display mode offered by the frame-rate setting: its [id], [size] and [refreshRate] in Hz. */
data class DisplayModeInfo(val id: Int, val size: ScreenSize, val refreshRate: Float)

/** A display resolution in pixels. */
data class ScreenSize(val width: Int, val height: Int)
