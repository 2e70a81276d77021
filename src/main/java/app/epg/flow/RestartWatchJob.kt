/*
 * Replaces LauncherUpdater.watchJob with a collector launched in the receiver scope, cancelling
 * any previous job before the new one starts.
 */
package app.epg.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RestartWatchJob {

    suspend fun CoroutineScope.run() {
        val oldMonitorJob = LauncherUpdater.watchJob
        if (oldMonitorJob != null) {
            oldMonitorJob.cancel(null)
        }

        LauncherUpdater.watchJob = launch {
            WatchChangesCollector().run()
        }
    }
}
