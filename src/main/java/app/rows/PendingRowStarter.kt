/*
 * Starts the paged row's refresh and its state collection concurrently on the Default dispatcher.
 */
package app.rows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PendingRowStarter(private val row: PendingRowHolder) {
    fun start(scope: CoroutineScope): Job {
        scope.launch(Dispatchers.Default) {
            PendingRowRefresher(row).refresh()
        }

        // Only the collector job is returned, but both jobs stay children of the given scope.
        return scope.launch(Dispatchers.Default) {
            PendingRowCollector(row).collect()
        }
    }
}
