/*
 * Hands each flow value to a GridFocusWaiter built on the model, and a newer value cancels the
 * handling of the previous one.
 */
package app.scene

import app.coroutine.CoroutineModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SourceCollector(private val viewModel: CoroutineModel, private val flow: Flow<Any?>) {
    suspend fun collect() = flow.collectLatest(GridFocusWaiter(viewModel))
}
