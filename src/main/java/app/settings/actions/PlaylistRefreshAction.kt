/*
 * Starts a refresh of one provider account from a PlaylistPage. It first marks the page as
 * refreshing, then casts the page's playlistRepo value to the task scheduler. Finally it schedules
 * a refresh request built with true and the account, delayed by 500 milliseconds.
 */
package app.settings.actions

import app.movie.ProviderAccount
import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.refreshing
import fr.selleren.atv.scenes.settings.playlistRepo
import app.data.TaskManager as RefreshScheduler
import kotlin.time.Duration.Companion.milliseconds
import app.refresh.RefreshPlaylistCommand as PlaylistRefreshRequest

class PlaylistRefreshAction : suspend () -> Unit {
    private val page: PlaylistPage
    private val item: ProviderAccount

    constructor(page: PlaylistPage, item: ProviderAccount) {
        this.page = page
        this.item = item
    }

    override suspend fun invoke() {
        page.refreshing = true
        val value = page.playlistRepo.value as RefreshScheduler
        val request = PlaylistRefreshRequest(true, item)
        value.schedule(request, 500.milliseconds)
    }
}
