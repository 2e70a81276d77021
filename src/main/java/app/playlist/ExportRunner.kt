/*
 * Runs a prepared request and streams its response body into the output file through
 * copyChannelTo.
 */
package app.playlist

import io.ktor.client.statement.HttpStatement
import java.io.FileOutputStream

/**
 * Executes the request of [producer] and writes the response to the [output] stream, by using [copyChannelTo].
 */
class ExportRunner(
    private val producer: HttpStatement,
    private val output: FileOutputStream
) {
    suspend fun run() {
        producer.execute { response -> response.copyChannelTo(output) }
    }
}
