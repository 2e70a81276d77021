/*
 * Sends one provider account to the sync server as a playlist through an authorized JSON PUT to
 * baseUrl/playlists. It returns the server's SyncEntities.User reply as a Result. A thrown
 * request, a non-success status or a body that fails to decode all become a failed Result. Each
 * outcome is logged with the playlist.
 */
package app.sync2

import app.logging.Logger
import app.movie.ProviderAccount
import io.ktor.http.Url
import io.ktor.http.contentType
import app.movie.OneStreamData
import app.realm.accessors2.ProviderKind
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import kotlinx.datetime.Clock.System as Instant

/**
 * Instant is an import alias for Clock.System. The two Instant.now() calls read the current clock
 * separately, so the two timestamps can differ slightly.
 */
internal class PlaylistUploader(
    private val repository: SyncRepository,
    private val playlist: ProviderAccount,
) {
    suspend fun upload(): Result<SyncEntities.User> =
        with(repository) {
            client
                .runCatching {
                    put {
                        expectSuccess = true
                        // The repository's authorize is applied to this request builder before the
                        // content type, URL and body are set.
                        authorize(this)
                        contentType(ContentType.Application.Json)
                        url(Url("$baseUrl/playlists"))
                        // The kind name is OneStream when providerData is OneStreamData, and
                        // Xtream for any other provider data.
                        setBody(
                            SyncEntities.Playlist(
                                playlist.id,
                                playlist.name,
                                (if (playlist.providerData is OneStreamData) ProviderKind.OneStream else ProviderKind.Xtream).name,
                                Instant.now(),
                                Instant.now(),
                            ),
                        )
                    }
                }.mapCatching { response -> response.body<SyncEntities.User>() }
                .onFailure { e -> Logger.error("CLOUD_SYNC", "updatePlaylist $playlist failed", e) }
                .onSuccess { user -> Logger.debug("CLOUD_SYNC", "updatePlaylist $playlist = $user") }
        }
}
