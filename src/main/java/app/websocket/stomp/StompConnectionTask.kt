/*
 * Opens the STOMP WebSocket for one collection of the flow and keeps it alive until the flow's
 * channel closes.
 */
package app.websocket.stomp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.time.Duration

class StompConnectionTask(
    private val client: OkHttpClient,
    private val request: Request,
    private val connectedFlag: MutableStateFlow<Boolean>,
    private val subscriptionId: String,
    private val destination: String,
    private val heartbeatInterval: Duration,
) {
    suspend operator fun invoke(source: ProducerScope<String?>) {
        val webSocket = client.newWebSocket(
            request,
            StompWebSocketListener(source, connectedFlag, subscriptionId, destination),
        )
        // Launched as a child of the producer scope, so the heartbeat stops whenever that scope
        // ends.
        source.launch(Dispatchers.IO) {
            StompHeartbeatLauncher(connectedFlag, heartbeatInterval, webSocket)(this)
        }
        // Suspends until the channel closes; callbackFlow needs this call, and the given action
        // runs on close.
        source.awaitClose { webSocket.close(1000, null) }
    }
}
