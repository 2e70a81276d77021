/*
 * Copies an HTTP response body into a file output stream, moving each block of bytes it reads from
 * the body channel to the stream.
 */
package app.data.loading

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelWriter(
    private val stream: FileOutputStream
) {
    suspend operator fun invoke(response: HttpResponse) {
        val channel = response.bodyAsChannel()

        // The loop keeps reading until the sender closes the channel, so the whole body is copied.
        while (!channel.isClosedForRead) {
            val packet = channel.readRemaining()

            while (!packet.isEmpty) {
                val bytes = packet.readBytes()

                withContext(Dispatchers.IO) {
                    // Each blocking write runs on the IO dispatcher.
                    stream.write(bytes)
                }
            }
        }
    }
}
