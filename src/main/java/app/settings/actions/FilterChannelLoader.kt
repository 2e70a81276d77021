/*
 * Asks the page's channel view model to load channels for the given identifier and visibility,
 * then has the page load its channels.
 */
package app.settings.actions

internal class FilterChannelLoader(
    private val page: fr.selleren.atv.scenes.settings.FilterChannelPage,
    private val filter: app.movie.Identifier,
    private val options: app.movie.Visibility,
) {
    suspend operator fun invoke() {
        page.channelViewModel.value.loadChannels(
            filter,
            options,
        )
        page.loadChannels()
    }
}
