/*
 * Copies an HTTP response body into a file stream: it reads the bytes the channel has buffered,
 * writes each chunk on the IO dispatcher, and repeats until the channel is closed for reading.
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

internal class ByteCopyAction(private val output: FileOutputStream) {
    suspend operator fun invoke(response: HttpResponse) {
        val input = response.bodyAsChannel()

        if (input.isClosedForRead) {
            return
        }

        var scope = input.readRemaining()

        while (true) {
            while (!scope.isEmpty) {
                val bytes = scope.readBytes()

                withContext(Dispatchers.IO) {
                    ByteWriteActionB(output, bytes).invoke()
                }
            }

            // Only a closed channel ends the loop; an emptied packet just leads to another read.
            if (input.isClosedForRead) {
                return
            } else {
                scope = input.readRemaining()
            }
        }
    }
}
