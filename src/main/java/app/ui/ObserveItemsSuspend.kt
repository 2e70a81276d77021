/*
 * Collects messageFlow with collectLatest, so each newer message cancels any unfinished message
 * update.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal fun InfoDialogFragment.ObserveItemsSuspend(): suspend CoroutineScope.() -> Unit = {
    messageFlow.collectLatest(StringSuspendObserver())
}
