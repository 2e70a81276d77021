/*
 * Executes the prepared HTTP statement once, handing it an EpgSourceUpdateCoroutine built around
 * the given file stream.
 */
package app.data.loading

import app.model.EpgSourceUpdateCoroutine
import io.ktor.client.statement.HttpStatement
import java.io.FileOutputStream

internal class StreamExportJob(
    private val body: HttpStatement,
    private val stream: FileOutputStream,
) {
    suspend fun run() {
        body.execute(EpgSourceUpdateCoroutine(stream))
    }
}
