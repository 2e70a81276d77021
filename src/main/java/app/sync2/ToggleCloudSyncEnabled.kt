/*
 * Asks the sync service to switch cloud sync on or off with an authorized PUT to baseUrl/toggle.
 * It then reports whether the current account lists the Sync feature. The User reply is decoded
 * and then dropped. Failures from the request, decoding or account lookup end up in the returned
 * Result and are logged, and successes log the resulting state.
 */
package app.sync2

import app.access.ServiceType as Feature
import app.logging.Logger
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Url

class ToggleCloudSyncEnabled(
    private val repository: AuthRepository
) {
    /**
     * The returned Boolean comes from the account's features, so it can differ from enabled. For
     * example, toggle(true) yields success(false) if the account still lacks Sync.
     */
    suspend fun toggle(enabled: Boolean): Result<Boolean> {
        val httpClient = repository.client
        return runCatching {
            httpClient.put {
                expectSuccess = true
                repository.authorize(this)
                accept(ContentType.Application.Json)
                url(Url("${repository.baseUrl}/toggle"))
                // The flag goes as a query parameter holding the text true or false, and no
                // request body is sent.
                parameter("enabled", enabled.toString())
            }
        }.mapCatching { response ->
            response.body<SyncEntities.User>()
        }.mapCatching { _ ->
            // The resulting state is read back from the current account's features.
            repository.accountProvider.currentAccount().getOrThrow().features().contains(Feature.Sync)
        }.onFailure { e ->
            Logger.error("CLOUD_SYNC", "setNexTvCloudEnabled failed", e)
        }.onSuccess { isEnabled ->
            Logger.debug("CLOUD_SYNC", "setNexTvCloudEnabled = $isEnabled")
        }
    }
}
