/*
 * Passes each QR dialog loading value to BooleanCollectAction, cancelling stale handling.
 */
package app.settings.actions

import kotlinx.coroutines.flow.collectLatest

class PageLaunchCollector(private val host: QrCodePlaylistDialog) {
    suspend operator fun invoke() {
        host.isLoading.collectLatest(BooleanCollectAction(host))
    }
}
