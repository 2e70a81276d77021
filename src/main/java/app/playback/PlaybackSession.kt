package app.playback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** The current playback session: the player starts one each time it plays a new media. */
object PlaybackSession {

    private val started = MutableStateFlow<Instant?>(null)

    /** When the current session started, null before the first playback. */
    val startedAt: StateFlow<Instant?> get() = started

    /** Starts a new session. */
    fun start() {
        started.value = Clock.System.now()
    }
}
