/*
 * Maps paged-row states to lists and feeds them to PendingItemCollector.
 */
package app.rows

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class PendingRowCollector(private val row: PendingRowHolder) {
    suspend fun collect() {
        row.state.mapLatest {
            // A Cleared state becomes an empty list and every other state becomes null. The mapped
            // flow goes through bind with the row's lifecycle flow before collection.
            if (it is RowState.Cleared) listOf()
            else null
        }.bind(row.lifecycleRegistry.lifecycleFlow()).collectLatest { items ->
            PendingItemCollector(row).collect(items)
        }
    }
}
