/*
 * Handles one emitted category list. collect suspends its caller with the raw continuation. A
 * CustomizeItemsUpdate is built from the list, fragment and view model, and handed with the loaded
 * main dispatcher to a helper.
 */
package app.scenes

import app.coroutines.MainDispatcherLoader
import app.movie.Category
import fr.selleren.atv.scenes.customization.CustomizeViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CustomizeItemsCollector(
    val fragment: CustomizeFragment,
    val viewModel: CustomizeViewModel
) {
    suspend fun collect(items: List<Category>) {
        val fragment = fragment
        val dispatcher = MainDispatcherLoader.dispatcher
        // Runs the update block on the main dispatcher.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            kotlin.jvm.internal.j_2.j0(continuation, dispatcher, CustomizeItemsUpdate(items, fragment, viewModel, null))
        }
    }
}
