/*
 * Turns a single integer choice into a category selection for the whole page and starts it as a
 * job on that page. The selection carries a flag and the current time.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.FilterCategoriesPage
import kotlinx.datetime.Clock
import app.movie.Visibility as CategorySelection

/**
 * Selects (`i == 0`) or deselects (any other value) all categories of the page.
 */
class FilterCategoriesAction(
    val filterCategoriesPage: FilterCategoriesPage,
    val i: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 gives true, so 1, -1 or any other value takes the deselect branch.
        when (i) {
            0 -> {
                // The time is read when invoke runs, so repeated presses each get a fresh
                // timestamp.
                filterCategoriesPage.launchJob(
                    ApplyCategorySelection(
                        filterCategoriesPage, CategorySelection(
                            true, Clock.System.now()
                        )
                    )
                )
            }
            else -> {
                filterCategoriesPage.launchJob(
                    ApplyCategorySelection(
                        filterCategoriesPage, CategorySelection(
                            false, Clock.System.now()
                        )
                    )
                )
            }
        }
    }
}
