/*
 * Streams a response body into a file, reading packets from its content channel and writing each
 * one's bytes until the channel is closed for reading.
 */
package app.playlist

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the contents of an [HttpResponse] to the [output] stream.
 */
internal suspend fun HttpResponse.copyChannelTo(output: FileOutputStream) {
    val input = bodyAsChannel()
    // nothing to read, we're done
    if (input.isClosedForRead)
        return
    var packet = input.readRemaining()

    while (true) {
        if (packet.isEmpty) {
            // if no more packets can be read, we're done!
            if (input.isClosedForRead)
                return

            // request the next packet if there's more to read.
            packet = input.readRemaining()
            continue
        }

        // write the packet to the file
        val bytes = packet.readBytes()
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }
}
