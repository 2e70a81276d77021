/*
 * Streams an HTTP response body into a file: the body is opened as a byte channel on the caller's
 * context, then handed to ChannelFileWriter on the IO dispatcher so blocking file work stays off
 * the caller's thread.
 */
package app.access

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.ByteReadChannel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileChannelWriter(private val file: File) {
    suspend operator fun invoke(response: HttpResponse) {
        val channel: ByteReadChannel = response.bodyAsChannel()
        withContext(Dispatchers.IO) {
            ChannelFileWriter(file, channel).run { invoke() }
        }
    }
}
