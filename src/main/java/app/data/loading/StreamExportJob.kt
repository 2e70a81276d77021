/*
 * Executes the prepared HTTP statement once, handing the response to a ChannelWriter built around
 * the given file stream.
 */
package app.data.loading

import io.ktor.client.statement.HttpStatement
import java.io.FileOutputStream

internal class StreamExportJob(
    private val body: HttpStatement,
    private val stream: FileOutputStream,
) {
    suspend fun run() {
        body.execute { ChannelWriter(stream).invoke(it) }
    }
}
