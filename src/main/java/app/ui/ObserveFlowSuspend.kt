/*
 * Collects titleFlow with collectLatest, so each newer title cancels any unfinished title update.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal fun InfoDialogFragment.ObserveFlowSuspend(): suspend CoroutineScope.() -> Unit = {
    titleFlow.collectLatest(StringSuspendAction())
}
