/*
 * Executes an HTTP request and copies its response body into a file stream as the body arrives,
 * reading whatever bytes are available and writing each chunk on the IO dispatcher. The output
 * stream is not closed here.
 */
package app.data.loading

import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.core.isEmpty
import io.ktor.utils.io.core.readBytes
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelWriteTask(
    private val writer: HttpStatement,
    private val output: FileOutputStream,
) {
    suspend operator fun invoke() {
        writer.execute { response ->
            val channel = response.bodyAsChannel()
            if (channel.isClosedForRead) return@execute
            var packet = channel.readRemaining()
            while (true) {
                if (!packet.isEmpty) {
                    val converted = packet.readBytes()
                    withContext(Dispatchers.IO) {
                        output.write(converted)
                    }
                    // readBytes drains the packet, so the next pass sees it empty and either stops
                    // at the end of the body or reads more.
                    continue
                }

                if (channel.isClosedForRead) return@execute
                packet = channel.readRemaining()
            }
        }
    }
}
