/*
 * Starts the row refresh and the state collection as two concurrent jobs on the Default
 * dispatcher.
 */
package app.rows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActorRowStarter(private val row: ActorRowHolder) {
    fun start(scope: CoroutineScope): Job {
        scope.launch(Dispatchers.Default) {
            ActorRowHolder.refreshRow(row)
        }

        // Only the collector's Job is returned. The refresh job is still a child of scope, so
        // cancelling scope stops both.
        return scope.launch(Dispatchers.Default) {
            ActorRowCollector(row).collect()
        }
    }
}
