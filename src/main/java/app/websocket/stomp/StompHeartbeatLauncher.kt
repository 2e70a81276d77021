/*
 * Runs the heartbeat loop under collectLatest on a flow derived from the connection flag, so each
 * new value cancels the running loop and starts a fresh one with its timer reset.
 */
package app.websocket.stomp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import okhttp3.WebSocket
import kotlin.time.Duration

class StompHeartbeatLauncher(
    private val stateFlow: MutableStateFlow<Boolean>,
    private val pingInterval: Duration,
    private val socket: WebSocket,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        stateFlow.filter { it }.collectLatest { connected ->
            HeartbeatLoop(pingInterval, socket)(connected)
        }
    }
}
