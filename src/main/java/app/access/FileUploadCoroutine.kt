/*
 * Runs a prepared HTTP statement and writes its response body to the file while the response is
 * still open inside the execute block.
 */
package app.access

import io.ktor.client.statement.HttpStatement
import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileUploadCoroutine(private val client: HttpStatement, private val file: File) {
    suspend operator fun CoroutineScope.invoke() {
        client.execute { response -> FileChannelWriter(file)(response) }
    }
}
