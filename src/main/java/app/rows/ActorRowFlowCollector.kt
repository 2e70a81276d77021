/*
 * Passes each progress value of the row to RowProgressUpdater; a newer value cancels an unfinished
 * update.
 */
package app.rows

import kotlinx.coroutines.flow.collectLatest

class ActorRowFlowCollector(private val row: BaseGridViewHolder) {
    suspend fun collect() {
        row.progress.collectLatest {
            RowProgressUpdater(row).update(it)
        }
    }
}
