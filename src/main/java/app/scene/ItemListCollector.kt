/*
 * Pushes each list from the flow into the model on the main thread. collectLatest cancels a
 * pending update when a newer list arrives.
 */
package app.scene

import app.coroutine.CoroutineModel
import app.ui.ViewHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ItemListCollector(
    private val viewModel: CoroutineModel,
    private val flow: Flow<List<Any>>
    ) {
    suspend fun collect() = flow.collectLatest {
        ViewHelpers.withMainContext {
            viewModel.setList(it)
        }
    }
}
