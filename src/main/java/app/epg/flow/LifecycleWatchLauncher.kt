/*
 * Waits until HomeFragment's lifecycle reaches at least CREATED, then restarts the watch job
 * inside that lifecycle-bound block's scope.
 */
package app.epg.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import app.ui.appLifecycle

class LifecycleWatchLauncher {

    suspend fun run() {
        val lifecycle = appLifecycle.lifecycle

        lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
            with(RestartWatchJob()) { run() }
        }
    }
}
