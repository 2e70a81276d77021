/*
 * Loads details and related items for a VOD dialog into its details and relatedItems state.
 */
package app.scene

import app.data.CategoryResolver
import app.data.ResolveMode
import app.data.resolveModeFor
import app.di.inject
import app.movie.Description
import app.movie.Movie
import app.movie.Series
import app.tv.toast.ScreenAction
import fr.selleren.atv.scenes.vod.VodDialog

suspend fun VodDialog.loadGroups(screen: ScreenAction) {
    // Details are published twice: first from the default resolve, then from the mode
    // resolveModeFor picks. If the first fails, the second is skipped; if the second fails, the
    // first result stays.
    resolver.resolve(screen.id, ResolveMode.Default)
        .onSuccess { details.value = it }
        .mapCatching { resolver.resolve(screen.id, resolveModeFor(screen.id)).getOrThrow() }
        .onSuccess { details.value = it }

    // Each related item keeps its description text but takes the name of its resolved category, or
    // null when that lookup fails. A failed related load gives an empty list.
    relatedItems.value = resolver.related.load(screen.id).map { items ->
        val categoryResolver: CategoryResolver by inject()
        items.map { item ->
            val category = categoryResolver.resolve(item.id, ResolveMode.Default).getOrNull()
            val description = Description(category?.name, item.description.text)
            when (item) {
                is Movie -> item.copy(description = description)
                is Series -> item.copy(description = description)
            }
        }
    }.getOrElse { emptyList() }
}
