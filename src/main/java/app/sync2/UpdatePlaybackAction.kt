/*
 * Uploads the local playback state as a JSON PUT and returns the user record the service sends
 * back, logging the outcome under CLOUD_SYNC.
 */
package app.sync2

import app.logging.Logger
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType

internal suspend fun SyncRepository.updatePlayback(): Result<SyncEntities.User> {
    // The client is created outside runCatching, so an exception here propagates instead of
    // becoming a failed Result.
    val client = createHttpClient()
    return runCatching {
        client.put {
            expectSuccess = true
            authorize(this)
            contentType(ContentType.Application.Json)
            url(Url("$baseUrl/playback"))
            // The payload is built inside runCatching, so an error while assembling it is returned
            // as a failure and logged.
            setBody(buildPlaybackPayload())
        }
    }.mapCatching { response ->
        response.body<SyncEntities.User>()
    }.onFailure { error ->
        Logger.error("CLOUD_SYNC", "updatePlayback failed", error)
    }.onSuccess { user ->
        Logger.debug("CLOUD_SYNC", "updatePlayback = $user")
    }
}
