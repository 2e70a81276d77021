/*
 * Fetches the current user record from the cloud service, applying the companion's
 * userRequestOptions as request timeouts, and logs failure or success under CLOUD_SYNC.
 */
package app.sync2

import app.logging.Logger
import app.sync2.SyncRepository.Companion as ModuleLambda
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.plugins.timeout as requestOptions
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.Url

internal suspend fun SyncRepository.getUser(): Result<SyncEntities.User> {
    // The client is created outside runCatching, so an exception here reaches the caller instead
    // of becoming a failed Result.
    val client = createHttpClient()
    return runCatching {
        client.get {
            expectSuccess = true
            authorize(this)
            requestOptions(ModuleLambda.userRequestOptions)
            url(Url("$baseUrl/user"))
        }
    }.mapCatching { response ->
        response.body<SyncEntities.User>()
    }.onFailure { error ->
        Logger.error("CLOUD_SYNC", "getUser failed", error)
    }.onSuccess { user ->
        Logger.debug("CLOUD_SYNC", "getUser = $user")
    }
}
