/*
 * Each call replaces both row lists on the screen state wholesale.
 */
package app.home

import app.home.ui.CategoryRow
import app.home.ui.FooterRow
import app.movie.MediaType
import app.ui.rows.PagedRow
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.flow

/**
 * Loads the series categories of the selected account and publishes the
 * visible ones as header rows and as paged content rows.
 */
internal class LoadCategoriesCoroutine(
    private val screenState: RootScreenState,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(trigger: Any?) {
        // Without a selected account the call returns early, and the previously published rows
        // stay.
        val account = screenState.selectedAccount.value ?: return
        val categories = screenState.categoryRepository
            .loadCategories(account, MediaType.Series)
            .getOrElse { error ->
                screenState.errorHandler.onError(error)
                // A failed load is reported, then handled as an empty list, which leaves only the
                // footer row.
                emptyList()
            }
        // Only an explicit visible false hides a category; a missing state or a null visible keeps
        // it.
        val visible = categories.filter { it.state?.visible != false }
        screenState.rows.categoryRows.value = visible.map { CategoryRow(it) } + listOf(FooterRow)
        // Each row's flow runs RefreshCategoriesCoroutine only once it is collected.
        screenState.rows.contentRows.value = visible.map { category ->
            PagedRow(
                flow(RefreshCategoriesCoroutine(screenState, category)),
                category.title,
                category.id.hashCode().toLong(),
            )
        }
    }
}
