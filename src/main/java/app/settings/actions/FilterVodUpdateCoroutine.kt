/*
 * Applies a visibility change to the category filter that matches an identifier. The series or
 * movie updater is taken from the injection container according to the page's category type, and
 * the page is then refreshed.
 */
package app.settings.actions

import injection.InjectionHolder
import app.movie.Identifier
import app.movie.Visibility
import org.kodein.di.direct
import org.kodein.di.instance
import repository.FilterUpdater
import repository.MovieFilterUpdater
import repository.SeriesFilterUpdater

class FilterVodUpdateCoroutine(
    private val page: CategoryFilterPage,
    private val matcher: Identifier,
    private val visibilityOverrides: Visibility,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (page.categoryType.ordinal) {
            0 -> {
                val updater: FilterUpdater = InjectionHolder.injection.direct.instance<SeriesFilterUpdater>()
                updater.update(matcher, visibilityOverrides)
            }
            1 -> {
                val updater: FilterUpdater = InjectionHolder.injection.direct.instance<MovieFilterUpdater>()
                updater.update(matcher, visibilityOverrides)
            }
            // Ordinal 2 throws IllegalStateException, so refresh is skipped; ordinals above 2
            // match no branch and go straight to refresh.
            2 -> error("")
        }
        CategoryFilterPage.refresh(page)
    }
}
