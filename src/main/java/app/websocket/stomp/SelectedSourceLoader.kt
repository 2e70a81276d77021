/*
 * Publishes the initially selected playlist and then follows playlist changes for the repository.
 */
package app.websocket.stomp

import app.data.PlaylistStore
import app.di.injection
import app.dns.ServiceBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import org.kodein.di.Instance
import org.kodein.type.generic

class SelectedSourceLoader(
    private val preferencesHolder: ItemRepository,
) {
    /**
     * Never returns normally: after the first emission it keeps collecting playlist updates, each
     * distinct by playlistKey and handled by a PlaylistUpdateCollector that is cancelled when a
     * newer update arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val preferences: AppPreferences by injection.di.Instance(generic<AppPreferences>())
        val playlists = (preferencesHolder.playlistResolver as PlaylistStore).getPlaylists()
        // Falls back to the first playlist when the saved one is not found
        val selected = playlists.firstOrNull { account -> account.id == preferences.selectedPlaylistId }

        // With no playlists at all, null is emitted; the replay slot lets later collectors still
        // receive the choice.
        preferencesHolder.selectedPlaylist.tryEmit(selected ?: playlists.firstOrNull())
        (preferencesHolder.playlistResolver as PlaylistStore).observePlaylists()
            .distinctUntilChangedBy(ServiceBindings.playlistKey)
            .collectLatest { updated ->
                PlaylistUpdateCollector(preferencesHolder, preferences)(updated)
            }
    }
}
