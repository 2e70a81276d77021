/*
 * Sends an HTTP request and writes its response body into the given file stream, reading the body
 * channel in chunks and running each write on the IO dispatcher.
 */
package app.playlist

import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.*
import io.ktor.utils.io.core.*
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StreamCopier(
    private val response: HttpStatement,
    private val stream: FileOutputStream
) {

    suspend fun copy() {
        // The file stream is written but never closed here, so the caller keeps ownership of it.
        response.execute {
            val ch = it.bodyAsChannel()
            while (!ch.isClosedForRead) {
                val buf = ch.readRemaining()
                while (!buf.isEmpty) {
                    val array = buf.readBytes()
                    withContext(Dispatchers.IO) {
                        stream.write(array)
                    }
                }
            }
        }
    }
}
