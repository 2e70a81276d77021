/*
 * Forwards the grid's column counts to ColumnCountCollector; returns at once without a binding and
 * collects nothing without a grid.
 */
package app.scene

import kotlinx.coroutines.flow.collectLatest

/** @suppress */
internal object ColumnCountObserver {

    suspend fun observe(fragment: FocusModule) {
        val binding = fragment.binding ?: return
        binding.gridView?.columnCountFlow?.collectLatest { ColumnCountCollector.collect(fragment, it) }
    }
}
