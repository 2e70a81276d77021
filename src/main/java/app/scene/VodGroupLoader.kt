/*
 * Loads details and related items for a VOD dialog into its details and relatedItems state.
 */
package app.scene

import app.catalog.CategoryRepository as CategoryResolver
import fr.selleren.atv.scenes.vod.ResolveMode
import fr.selleren.atv.scenes.vod.resolveModeFor
import app.di.inject
import app.movie.Description
import app.movie.Movie
import app.movie.Series
import ui.ScreenAction
import fr.selleren.atv.scenes.vod.VodDialog
import fr.selleren.atv.scenes.vod.copy
import fr.selleren.atv.scenes.vod.resolve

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
            val category = categoryResolver.resolve(item.category, ResolveMode.Default).getOrNull()
            val description = Description(category?.name, item.description.longText)
            when (item) {
                is Movie -> item.copy(description = description)
                is Series -> item.copy(description = description)
                else -> item
            }
        }
    }.getOrElse { emptyList() }
}
