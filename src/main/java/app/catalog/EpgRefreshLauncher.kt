/*
 * Keeps the EPG cache refreshing only while the shared lifecycle owner is resumed.
 */
package app.catalog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle as U

class EpgRefreshLauncher {
    suspend fun launch() {
        EpgCacheHolder.lifecycleOwner.U(Lifecycle.State.RESUMED) {
            EpgCacheRefresher(this).refresh()
        }
    }
}
