/*
 * Reads the playlist named in the page arguments, fetches its categories of the page's category
 * type, and publishes them to the page's category state.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.FilterCategoriesPage

/**
 * Loads the categories of the page's playlist into the page's category flow.
 */
class LoadFilterCategories(
    val page: FilterCategoriesPage,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val playlistRepository = page.playlistRepository
        // Throws if the arguments lack "playlist_id".
        val playlistId = page.requireArguments().getString("playlist_id")!!
        val playlistResult = playlistRepository.getPlaylist(playlistId)
        // A failed playlist lookup leaves the previous category list untouched.
        if (playlistResult.exceptionOrNull() != null) {
            return
        }
        val account = playlistResult.getOrThrow()
        val categoriesFlow = page.categories
        val categoryRepository = page.categoryRepository
        val categoriesResult =
            categoryRepository.getCategories(account, FilterCategoriesPage.categoryType(page))
        // A failed category fetch publishes an empty list instead.
        categoriesFlow.value = categoriesResult.getOrNull() ?: emptyList()
    }
}
