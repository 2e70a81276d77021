/*
 * Runs a refresh of a single provider account on the playlist page.
 */
package app.settings.actions

import app.ui.withMainContext
import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.loading

class PlaylistRefresher(
    private val page: PlaylistPage,
    private val playlist: ProviderAccount
) {
    // Refreshes the playlist now, then reloads the page while the loading flag is set.
    suspend operator fun invoke() {
        page.loading.value = true
        PlaylistRefreshAction(page, playlist).invoke()
        // The reload runs on the main context.
        withMainContext(PlaylistLoadAction(page))
        // Cleared only after the main-context reload has returned.
        page.loading.value = false
    }
}
