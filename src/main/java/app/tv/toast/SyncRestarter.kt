/*
 * Restarts device sync by replacing the job held in PropertyBuilder.instance.
 */
package app.tv.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SyncRestarter {
    // Cancels the running sync job, if any, before launching a new one
    fun restart(scope: CoroutineScope) {
        PropertyBuilder.instance?.cancel()
        // The new job is a child of the caller's scope and ends with it.
        PropertyBuilder.instance = scope.launch { DeviceSyncInjector.keepDeviceSynced() }
    }
}
