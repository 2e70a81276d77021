/*
 * Stores a copy of the given provider account whose URL output is replaced by the given value,
 * keeping the provider data's own type.
 */
package app.settings.actions

import app.movie.OneStreamData
import app.movie.ProviderAccount
import app.movie.XtreamData
import fr.selleren.atv.scenes.settings.PlaylistPage

internal class PlaylistUpdateAction(
    private val page: PlaylistPage,
    private val playlist: ProviderAccount,
    private val output: Int,
    ) : suspend () -> Unit {
    override suspend fun invoke() {
        // this@PlaylistUpdateAction is needed because inside apply the builder's own output would
        // shadow the field.
        page.playlistStore.update(playlist.copy(providerData = when (val data = playlist.providerData) {
            is OneStreamData -> data.copy(url = data.url.builder().apply { output = this@PlaylistUpdateAction.output }.build())
            is XtreamData -> data.copy(url = data.url.builder().apply { output = this@PlaylistUpdateAction.output }.build())
        }))
    }
}
