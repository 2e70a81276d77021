/*
 * Passes each state value to updateState, cancelling an update still in progress when a newer
 * value arrives.
 */
package app.settings.actions

import kotlinx.coroutines.flow.collectLatest

internal suspend fun BaseGridPage.collectState() {
    isLoading.collectLatest { updateState(it) }
}
