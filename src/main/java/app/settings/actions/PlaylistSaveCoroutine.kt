/*
 * Saves a copy of the provider account to the page's playlist store, with only the live TV flag of
 * its refresh preferences replaced.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage
import app.movie.ProviderAccount

class PlaylistSaveCoroutine(
    private val page: PlaylistPage,
    private val account: ProviderAccount,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val store = page.playlistStore
        store.upsert(
            account.copy(
                refreshPreferences = account.refreshPreferences.copy(live = enabled)
            )
        )
    }
}
