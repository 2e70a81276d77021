package app.sync2

import app.logging.Logger
import app.movie.ProviderAccount
import com.bumptech.glide.e_2
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import app.movie.ContentType
import kotlinx.datetime.Instant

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
                        authorize(this)
                        e_2.F(this, ContentType.Application.Json)
                        url(e_2.a("$baseUrl/playlists"))
                        setBody(
                            SyncEntities.Playlist(
                                playlist.id,
                                playlist.name,
                                playlist.provider.details().type,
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
