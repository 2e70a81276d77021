/*
 * Restarts device sync by replacing the job it holds.
 */
package app.tv.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SyncRestarter {
    private var job: Job? = null

    // Cancels the running sync job, if any, before launching a new one
    fun restart(scope: CoroutineScope) {
        job?.cancel()
        // The new job is a child of the caller's scope and ends with it.
        job = scope.launch { DeviceSyncInjector.keepDeviceSynced() }
    }
}
