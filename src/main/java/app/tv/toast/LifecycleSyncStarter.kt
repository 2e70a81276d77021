/*
 * Runs device sync whenever the app lifecycle is at least CREATED.
 */
package app.tv.toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.appLifecycle

object LifecycleSyncStarter {
    suspend fun start() {
        appLifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The job launched here is a child of this block's scope, so it is cancelled when the
            // lifecycle drops below CREATED.
            SyncRestarter.restart(this)
        }
    }
}
