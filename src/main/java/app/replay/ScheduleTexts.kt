@file:JvmName("ScheduleTexts")

package app.replay

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Whole days of a channel's replay window ([replay] is the channel's `replay` Duration, boxed). */
fun replayDays(replay: Any): Long = (replay as Duration).inWholeDays

/** The time-picker's duration label for [millis] (e.g. "1h 30m"). */
fun durationText(millis: Long): String = millis.milliseconds.toString()
