/*
 * Creates a cold flow of STOMP message bodies for a WebSocket URL and destination.
 */
package app.websocket.stomp

import app.di.injection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.kodein.di.Instance
import org.kodein.type.generic
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

object StompClientFactory {

    fun connect(url: String, path: String): Flow<String?> {
        val heartbeatInterval = 20.seconds
        // The id, client and connection flag are made once per call to connect and shared by every
        // collection of the returned flow.
        val subscriptionId = UUID.randomUUID().toString()

        val request = Request.Builder()
            .url(url)
            .build()

        val baseClient: OkHttpClient by injection.di.Instance(generic<OkHttpClient>())
        // newBuilder shares the base client's connection pool and dispatcher.
        val client = baseClient
            .newBuilder()
            .build()

        val connectedFlag = MutableStateFlow(false)

        val task = StompConnectionTask(
            client = client,
            request = request,
            connectedFlag = connectedFlag,
            subscriptionId = subscriptionId,
            destination = path,
            heartbeatInterval = heartbeatInterval,
        )

        // Each collector runs the task, opening its own socket.
        return callbackFlow<String?> { task(this) }
    }
}
