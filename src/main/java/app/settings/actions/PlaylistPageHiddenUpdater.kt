/*
 * Builds a suspend action that sets the movies flag in an account's refresh preferences to the
 * given value and saves the whole account back to the page's playlist store.
 */
package app.settings.actions

import app.data.PlaylistStore
import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.PlaylistPage

internal class PlaylistPageHiddenUpdater(
    private val page: PlaylistPage,
    private val state: ProviderAccount,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {

        val store = page.playlistStore as PlaylistStore

        val preferences = state.refreshPreferences

        val updatedPreferences = preferences.copy(movies = enabled)

        val account = state.copy(refreshPreferences = updatedPreferences)

        store.upsert(account)
    }
}
