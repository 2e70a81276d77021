/*
 * Drives a button's scale from the holder state combined with the adapter's selection.
 */
package app.reorder

import app.rows.BoundViewHolder
import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ReorderFlowCollector(
    private val state: BoundViewHolder,
    private val adapter: UploadQueryContinuation,
    private val binding: ElevatedButtonBinding
) {


    suspend fun run(scope: CoroutineScope) {
        // Every emission of either flow recomputes the scale: 1.05 for SCALE_UP, otherwise 1, null
        // included. distinctUntilChanged drops repeats, so the binding changes only when the value
        // does, and collectLatest drops an update that a newer value overtakes.
        state.state.combine(adapter.selection) { _, d: ClickAction? ->
            return@combine if (d == ClickAction.SCALE_UP) {
                1.05f
            } else {
                1f
            }
        }.distinctUntilChanged()
                .collectLatest { ElevatedButtonScaleUpdater(binding)(it) }
    }

}
