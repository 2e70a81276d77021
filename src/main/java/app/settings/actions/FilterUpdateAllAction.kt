/*
 * Applies one visibility value to every category on the filter page, then reloads the categories.
 * The content source comes from the Kodein container and is chosen by the page's category type.
 */
package app.settings.actions

import app.data.ContentSource
import app.data.LocalSourceCatalog
import app.data.MoviesRepository
import app.movie.ContentType
import app.movie.Visibility
import org.kodein.di.direct
import org.kodein.type.generic

internal class FilterUpdateAllAction(
    private val viewModel: CategoryFilterPage,
    private val scope: Visibility,
) : suspend () -> Unit {

    override suspend fun invoke() {

        val ct = viewModel.categoryType

        val source = when (ct) {

            ContentType.Series -> {

                InjectionHolder.injection.direct
                        .Instance(generic<MoviesRepository>(), null)
            }

            // Live categories have no source here, so this branch always throws an
            // IllegalStateException and no category is updated.
            ContentType.Live -> error("")

            ContentType.Movies -> {

                InjectionHolder.injection.direct
                        .Instance(generic<LocalSourceCatalog>(), null)
            }

        } as ContentSource

        val categories = viewModel.categories

        for (category in categories) {

            val identifier = category.identifier
            source.update(identifier, scope)
        }

        // Reloading runs only after every category has been updated.
        viewModel.loadCategories()
    }
}
