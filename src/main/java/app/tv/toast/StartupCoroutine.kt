/*
 * Launches platform-hook setup, the work-manager load and work-task observation as three separate
 * coroutines on Dispatchers.Default, and returns without waiting for any of them.
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

fun CoroutineScope.startupCoroutine(activity: TvActivity) {
    launch(Dispatchers.Default) {
        injectedStartupCoroutine()
    }
    launch(Dispatchers.Default) {
        loadWorkManagerCoroutine(activity)
    }
    launch(Dispatchers.Default) {
        observeWorkTasksCoroutine(activity)
    }
}
