/*
 * Sends the locally built favorites update to the sync service as an authorized JSON PATCH on
 * baseUrl/favorites and decodes the reply as a SyncEntities.User. Failures from the request or
 * from decoding come back inside the Result rather than being thrown.
 */
package app.sync2

import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType

class FetchFavoritesSync(private val repository: AuthRepository) {
    suspend fun fetch(): Result<SyncEntities.User> {
        val httpClient = repository.client
        return runCatching {
            httpClient.patch {
                // Makes non-success status codes throw, so runCatching turns them into a failed
                // Result instead of handing an error body to body decoding.
                expectSuccess = true
                repository.authorize(this)
                contentType(ContentType.Application.Json)
                url(Url("${repository.baseUrl}/favorites"))
                setBody<SyncEntities.UpdateData<SyncEntities.FavoriteContent>>(repository.favoritesUpdate())
            }
        }.mapCatching { response ->
            response.body<SyncEntities.User>()
        }
    }
}
