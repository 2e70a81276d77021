/*
 * Progress figures of a saved playback position that the resume cards show.
 */
@file:JvmName("PlaybackProgress")

package app.rows

import app.movie.Playback

/** How far [playback] got, from 0 to 1; 0 when its length is unknown. */
fun progressFraction(playback: Playback): Float {
    val length = playback.duration.inWholeMilliseconds
    if (length <= 0) return 0f
    return (playback.position.inWholeMilliseconds.toFloat() / length).coerceIn(0f, 1f)
}

/** The whole minutes left to watch in [playback]. */
fun minutesRemaining(playback: Playback): Long =
    (playback.duration - playback.position).inWholeMinutes
