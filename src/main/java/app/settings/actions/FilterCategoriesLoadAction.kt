/*
 * Applies one category's own visibility through the page's item loader, then reloads the page's
 * category list for the playlist named by the page arguments.
 */
package app.settings.actions

import app.movie.Category
import fr.selleren.atv.scenes.settings.FilterCategoriesPage

internal class FilterCategoriesLoadAction(
    private val page: FilterCategoriesPage,
    private val item: Category,
    ) : suspend () -> Unit {
    override suspend fun invoke() {
        val channelViewModel = page.channelViewModel.value
        val playlistId = page.requireArguments().getString("playlist_id")!!
        // If the playlist lookup fails, it returns early and nothing is fetched or reloaded.
        val playlist = channelViewModel.getPlaylist(playlistId).getOrElse { return }

        page.itemLoader.fetchList(item.identifier, item.visibility!!)

        page.categoriesFlow.value = page.viewModel.value.loadWith(playlist, page.readFilterArgument()).getOrNull() ?: emptyList()
    }
}
