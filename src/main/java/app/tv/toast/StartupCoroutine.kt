/*
 * Launches platform-hook setup, the work-manager load and work-task observation as three separate
 * coroutines in k0_2.a's context, and returns without waiting for any of them.
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yh.k0_2

fun CoroutineScope.startupCoroutine(activity: TvActivity) {
    launch(k0_2.a) {
        injectedStartupCoroutine()
    }
    launch(k0_2.a) {
        loadWorkManagerCoroutine(activity)
    }
    launch(k0_2.a) {
        observeWorkTasksCoroutine(activity)
    }
}
