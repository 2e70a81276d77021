/*
 * Rewrites the username query parameter in the playlist's source URL and saves a copy of the
 * playlist with the new source.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage
import model.M3uSource
import model.Playlist
import model.XtreamSource

/**
 * Replaces the `username` query parameter of the playlist source url and saves the playlist.
 */
class SavePlaylistUsername(
    val playlistPage: PlaylistPage,
    val playlist: Playlist,
    val username: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = playlistPage.playlistRepository()
        val source = playlist.source
        val updatedSource = when (source) {
            is M3uSource -> {
                val urlBuilder = source.url.newBuilder()
                // Removing first leaves exactly one username parameter, appended last, e.g.
                // "?username=a&password=b" becomes "?password=b&username=new".
                urlBuilder.removeAllQueryParameters("username")
                urlBuilder.addQueryParameter("username", username)
                source.copy(url = urlBuilder.build())
            }
            is XtreamSource -> {
                val urlBuilder = source.url.newBuilder()
                urlBuilder.removeAllQueryParameters("username")
                urlBuilder.addQueryParameter("username", username)
                source.copy(url = urlBuilder.build())
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The playlist passed in is not changed. Only the copy is saved.
        val updatedPlaylist = playlist.copy(source = updatedSource)

        repository.save(updatedPlaylist)
    }
}
