/*
 * Speaks STOMP over an OkHttp WebSocket: on open it sends CONNECT, on CONNECTED it marks the
 * connection and subscribes to the destination, and each MESSAGE body is pushed into the producer
 * scope that backs the caller's flow. The subscription id given here is used by both SUBSCRIBE and
 * UNSUBSCRIBE, so the server can match them. A socket failure cancels the producer scope, which
 * ends the flow.
 */
package app.websocket.stomp

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class StompWebSocketListener(
    private val scope: ProducerScope<String?>,
    private val connectedFlag: MutableStateFlow<Boolean>,
    private val subscriptionId: String,
    private val destination: String,
) : WebSocketListener() {

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.send(
            StompFrame.encode(
                StompFrame(
                    command = "UNSUBSCRIBE",
                    body = null,
                    headers = listOf(StompHeader("id", subscriptionId)),
                ),
            ),
        )
        scope.close()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.cancel()
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Unparseable text is logged and dropped, and the socket stays open.
        val frame = runCatching {
            StompFrameParser.parse(text)
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            return
        }

        // Commands other than CONNECTED and MESSAGE are ignored.
        when (frame.command) {
            "CONNECTED" -> {
                connectedFlag.value = true
                // Subscribing only after CONNECTED keeps SUBSCRIBE from reaching the server before
                // the STOMP session exists.
                webSocket.send(
                    StompFrame.encode(
                        StompFrame(
                            command = "SUBSCRIBE",
                            body = null,
                            headers = listOf(
                                StompHeader("id", subscriptionId),
                                StompHeader("destination", destination),
                                StompHeader("ack", "auto"),
                            ),
                        ),
                    ),
                )
            }

            "MESSAGE" -> scope.trySendBlocking(frame.body)
        }
    }

    /**
     * Sent once per socket, as the first frame after the handshake.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        webSocket.send(
            StompFrame.encode(
                StompFrame(
                    command = "CONNECT",
                    body = null,
                    headers = listOf(
                        StompHeader("accept-version", "1.1,1.2"),
                        StompHeader("heart-beat", "20000,10000"),
                    ),
                ),
            ),
        )
    }
}
