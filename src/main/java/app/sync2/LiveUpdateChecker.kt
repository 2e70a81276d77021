/*
 * Asks the sync server whether live update is enabled by sending a GET to baseUrl/liveUpdate. It
 * returns the answer as a Result and logs either the error or the value.
 */
package app.sync2

import app.sync2.SyncRepository.Companion.requestTimeout
import app.logging.Logger
import io.ktor.http.Url
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class LiveUpdateChecker(
    private val repository: SyncRepository,
) {
    suspend fun isLiveUpdateEnabled(): Result<Boolean> =
        with(repository) {
            client
                .runCatching {
                    get {
                        // A non-success status throws here. runCatching turns that into a failed
                        // Result. A body other than exactly "true" or "false" also fails, because
                        // toBooleanStrict throws.
                        expectSuccess = true
                        timeout(requestTimeout)
                        url(Url("$baseUrl/liveUpdate"))
                    }
                }.mapCatching { response -> response.body<String>().toBooleanStrict() }
                .onFailure { e -> Logger.error("CLOUD_SYNC", "isLiveUpdateEnabled", e) }
                .onSuccess { result -> Logger.debug("CLOUD_SYNC", "isLiveUpdateEnabled = $result") }
        }
}
