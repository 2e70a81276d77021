/*
 * Subscribes to the playlist whose id is in the page arguments and renders each mapped value; a
 * render still running is cancelled when a newer value arrives, and a missing id throws.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage
import kotlinx.coroutines.flow.collectLatest
import app.search.MappedFlow

internal suspend fun PlaylistPage.collectPlaylist() {
    MappedFlow(playlistRepository.playlistSubscribe(requireArguments().getString("id")!!), 3).collectLatest(RenderPlaylistTask(this, null))
}
