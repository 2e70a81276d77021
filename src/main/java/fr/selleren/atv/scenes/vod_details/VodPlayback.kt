/*
 * What the VOD player's position display (the first commit's ObservePlayback and
 * PlaybackProgressUpdate, app.vod.details) calls that takes Kotlin durations: the seek slider's
 * duration and position and its progress, set from milliseconds, and the update built under the
 * parameter names ObservePlayback passes.
 */
package fr.selleren.atv.scenes.vod_details

import app.vod.details.PlaybackProgressUpdate as ProgressUpdate
import fr.selleren.atv.ui.views.VodSlider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

/** The slider's times as PlaybackProgressUpdate sets them (milliseconds). */
object VodPlayback {
    /** The stream's duration on [slider]. */
    @JvmStatic
    fun setDuration(slider: VodSlider, durationMs: Long) {
        slider.totalDuration = durationMs.milliseconds
    }

    /** The playback position on [slider]. */
    @JvmStatic
    fun setPosition(slider: VodSlider, positionMs: Long) {
        slider.playbackPosition = positionMs.milliseconds
    }

    /** Moves [slider]'s thumb to the position. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun updateProgress(slider: VodSlider, durationMs: Long, positionMs: Long) {
        slider.invalidate()
    }
}

/** A duration as PlaybackProgressUpdate takes it: whole milliseconds. */
val Duration.value: Long get() = inWholeMilliseconds

/** Shows [position] of [duration] on [fragment]'s player (PlaybackProgressUpdate, run in place). */
fun PlaybackProgressUpdate(fragment: VodPlayerFragment, position: Long, duration: Long): suspend CoroutineScope.() -> Unit =
    { ProgressUpdate(fragment, duration, position, null).invokeSuspend(Unit) }
