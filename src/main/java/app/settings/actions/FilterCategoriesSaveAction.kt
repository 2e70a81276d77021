/*
 * Applies one visibility to every listed category through the page's item loader, then replaces
 * the page's category list with a fresh load for the argument playlist.
 */
package app.settings.actions

import app.movie.Visibility
import fr.selleren.atv.scenes.settings.FilterCategoriesPage

internal class FilterCategoriesSaveAction(
    private val page: FilterCategoriesPage,
    private val visibility: Visibility,
    ) : suspend () -> Unit {
    override suspend fun invoke() {
        val channelViewModel = page.channelViewModel.value
        val playlistId = page.requireArguments().getString("playlist_id")!!
        val playlist = channelViewModel.getPlaylist(playlistId).getOrElse { return }

        // Apply the visibility to every category currently listed
        page.categoriesFlow.value.forEach { category ->
            page.itemLoader.fetchList(category.identifier, visibility)
        }

        // A failed reload leaves an empty list, not the previous categories.
        page.categoriesFlow.value = page.viewModel.value.loadWith(playlist, page.readFilterArgument()).getOrNull() ?: emptyList()
    }
}
