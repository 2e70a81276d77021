/*
 * Adds channelIds to the account's EPG sources and saves the rebuilt account through the page's
 * store.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage

class PlaylistChannelAdder(
    private val playlistPage: PlaylistPage,
    private val state: ProviderAccount,
    private val channelIds: Identifier,
) {
    suspend fun add() {
        val store: PlaylistStore = playlistPage.playlistStore
        val addition = state.epgPreferences
        // plus builds a new collection, so state stays unchanged and only the copy is stored.
        val updatedSources = addition.sources + channelIds
        val newAccount = state.copy(epgPreferences = addition.copy(sources = updatedSources))
        store.update(newAccount)
    }
}
