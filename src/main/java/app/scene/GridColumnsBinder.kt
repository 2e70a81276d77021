/*
 * Keeps the grid's column count equal to the requested count and writes numColumns only when the
 * two differ.
 */
package app.scene

import app.search.CaseFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** @suppress */
internal object GridColumnsBinder {

    suspend fun bind(fragment: FocusModule, columns: Flow<Int>) {
        val binding = fragment.binding ?: return
        val grid = binding.gridView ?: return
        // The requested counts pass through CaseFlow with 4 and are deduplicated, and each grid
        // report is checked against the latest request.
        combine(CaseFlow(columns, 4).distinctUntilChanged(), grid.columnCountFlow) { first, second -> first to second }
            .collectLatest { (expected, actual) ->
                if (expected != actual) grid.numColumns = expected
            }
    }
}
