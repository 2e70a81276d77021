package fr.selleren.common.player

import app.media.VideoSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

/** What a [VideoPlayerController] is doing, as flows the scenes collect. */
class PlaybackState(
    val state: MutableStateFlow<State>,
    val duration: MutableStateFlow<Duration>,
    val position: MutableStateFlow<Duration>,
    val textTracks: MutableStateFlow<List<AudioTrackInfo>>,
    val audioTracks: MutableStateFlow<List<AudioTrackInfo>>,
    val videoSize: MutableStateFlow<VideoSize?>,
    val scaleMode: MutableStateFlow<ScaleMode>,
    val error: MutableStateFlow<Exception?>,
) {
    /** The subtitle tracks, as [textTracks]. */
    val subtitleTracks: MutableStateFlow<List<AudioTrackInfo>> get() = textTracks

    /** The playing state, as [state]. */
    val playbackState: MutableStateFlow<State> get() = state

    enum class State {
        Stopped,
        Playing,
        Paused,
        Buffering,
        EndOfFile,
    }
}
