package fr.selleren.common.player

import app.media.Playable
import kotlin.time.Duration

/** A video player as the scenes drive it: play a media, seek, pick tracks, pause and release. */
interface VideoPlayerController {

    /** The player's observable state. */
    val playbackState: PlaybackState

    fun seekTo(position: Duration)

    /** Selects [audioTrack], or disables audio when null. */
    fun selectAudioTrack(audioTrack: AudioTrackInfo?)

    /** Selects [textTrack], or disables subtitles when null. */
    fun selectTextTrack(textTrack: AudioTrackInfo?)

    /** Resolves the media's stream and starts it; a failure tells why it cannot play. */
    suspend fun play(media: Playable): Result<Unit>

    fun retryPlayback()

    fun togglePlayPause()

    fun release()
}
