/*
 * Executes a prepared HTTP statement and copies the body into the given stream while the response
 * is still open inside execute.
 */
package app.playlist

import io.ktor.client.statement.HttpStatement
import java.io.FileOutputStream

internal class ResponseWriteAction(private val response: HttpStatement, private val output: FileOutputStream) {
    suspend operator fun invoke() {
        response.execute { httpResponse ->
            ByteCopyAction(output).invoke(httpResponse)
        }
    }
}
