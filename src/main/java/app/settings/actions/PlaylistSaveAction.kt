/*
 * Saves a provider account with a chosen refresh interval. It copies the account, replaces the
 * interval in the copied refresh preferences, and upserts the copy into the page's content filter,
 * which is used as a PlaylistStore.
 */
package app.settings.actions

import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.getContentFilter
import app.data.PlaylistStore

class PlaylistSaveAction : suspend () -> Unit {
    private val page: PlaylistPage
    private val item: ProviderAccount
    /**
     * This is a Duration written into refreshPreferences.interval, not a timeout count.
     */
    private val timeoutMillis: kotlin.time.Duration

    constructor(page: PlaylistPage, item: ProviderAccount, timeoutMillis: kotlin.time.Duration) {
        this.page = page
        this.item = item
        this.timeoutMillis = timeoutMillis
    }

    override suspend fun invoke() {
        val contentFilter = page.getContentFilter()
        val account = item
        // The item held by this action stays unchanged; only the copy is stored.
        val savedAccount = account.copy(
            refreshPreferences = account.refreshPreferences.copy(interval = timeoutMillis)
        )
        (contentFilter as PlaylistStore).upsert(savedAccount)
    }
}
