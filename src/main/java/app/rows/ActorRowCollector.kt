/*
 * Turns row states into lists for ListCollector.
 */
package app.rows

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class ActorRowCollector(private val row: ActorRowHolder) {
    suspend fun collect() {
        row.state.mapLatest {
            // A Cleared state becomes an empty list and every other state becomes null. A newer
            // state cancels the unfinished mapping and the unfinished collection.
            if (it is RowState.Cleared) listOf()
            else null
        }.collectLatest { items ->
            ListCollector(row).collect(items)
        }
    }
}
