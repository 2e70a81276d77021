/*
 * Loads the live-content categories of a provider account through the dialog's optionsViewModel by
 * calling loadWith with ContentType.Live.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.Category
import app.movie.ContentType
import app.movie.ProviderAccount

internal class LiveChannelFetcher(
    private val dialog: CalraLioDialog,
) {
    /**
     * Callers get an empty list both when the account has no live categories and when the load
     * fails.
     */
    suspend fun fetch(account: ProviderAccount): List<Category> {
        val value = dialog.optionsViewModel.value
        val result = value.loadWith(
            account,
            ContentType.Live,
        )
        // A failed load falls back to an empty list
        return result.getOrElse { emptyList() }
    }
}
