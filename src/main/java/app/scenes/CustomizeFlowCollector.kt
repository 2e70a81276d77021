/*
 * Collects the state as lists of categories. Each list is passed to a fresh
 * CustomizeItemsCollector for the same fragment and view model. collect suspends while collection
 * lasts.
 */
package app.scenes

import app.coroutines.Coroutines
import app.movie.Category
import app.state.ReadableState
import fr.selleren.atv.scenes.customization.CustomizeViewModel

class CustomizeFlowCollector(
    val flow: ReadableState,
    val fragment: CustomizeFragment,
    val viewModel: CustomizeViewModel
) {
    suspend fun collect() {
        val flow2 = flow
        val fragment2 = fragment
        val viewModel2 = viewModel
        Coroutines.collect(flow2) { items: List<Category> ->
            CustomizeItemsCollector(fragment2, viewModel2).collect(items)
        }
    }
}
