/*
 * Runs as a flow builder body, so each collection of a content row's flow loads the items anew.
 */
package app.home

import app.flow.MappedFlow
import app.movie.Category
import app.util.pagingFlow
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Loads the items of [category] and emits them as paged data. */
internal class RefreshCategoriesCoroutine(
    private val screenState: RootScreenState,
    private val category: Category,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A failed load throws from getOrThrow into the row's collector rather than going to the
        // error handler.
        val items = screenState.repositories.items
            .loadItems(category.query, Int.MAX_VALUE)
            .getOrThrow()
        collector.emitAll(MappedFlow(items.pagingFlow(), 23))
    }
}
