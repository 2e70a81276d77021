/*
 * Renames a provider account by copying it with the new name and upserting that copy into the
 * page's playlist store.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage
import app.data.PlaylistStore
import app.movie.ProviderAccount

class PlaylistSaver(
    private val playlistPage: PlaylistPage,
    private val state: ProviderAccount,
    private val playlist: String,
) {

  suspend fun save() {
    val store: PlaylistStore = playlistPage.playlistStore
    val updatedState: ProviderAccount = state.copy(name = playlist)
    store.upsert(updatedState)
  }
}
