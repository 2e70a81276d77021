/*
 * Sends a DELETE for one playlist and returns the user record read from the response body, logging
 * failure or success under CLOUD_SYNC.
 */
package app.sync2

import app.logging.Logger
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.Url

internal suspend fun SyncRepository.deletePlaylist(playlistId: String): Result<SyncEntities.User> {
    val accountResult = accountRepository.value.getAccount()
    return accountResult.mapCatching {
        // This step runs only if getAccount succeeded; if it failed, that failure passes through
        // unchanged to onFailure. With expectSuccess set, a non-2xx status throws and also becomes
        // a failure.
        createHttpClient().delete {
            expectSuccess = true
            authorize(this)
            url(Url("$baseUrl/playlists/$playlistId"))
            parameter("onlyDisable", false)
        }
    }.mapCatching { response ->
        response.body<SyncEntities.User>()
    }.onFailure { error ->
        Logger.error("CLOUD_SYNC", "deletePlaylist failed", error)
    }.onSuccess { user ->
        Logger.debug("CLOUD_SYNC", "deletePlaylist = $user")
    }
}
