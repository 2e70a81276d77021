/*
 * Sends a heartbeat line over the socket at a fixed interval until its coroutine is cancelled.
 */
package app.websocket.stomp

import kotlinx.coroutines.delay
import okhttp3.WebSocket
import kotlin.time.Duration

class HeartbeatLoop(
    private val interval: Duration,
    private val socket: WebSocket,
) {
    // Sends an end-of-line heartbeat after every interval until cancelled
    suspend operator fun invoke(state: Boolean) {
        // The first heartbeat waits a full interval.
        delay(interval)
        do {
            socket.send("\r\n")
            delay(interval)
        } while (true)
    }
}
