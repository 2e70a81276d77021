/*
 * Collects the view model's events, and when a new event arrives it cancels any reload action
 * still running for an earlier one.
 */
package app.settings.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ViewModelFlowCollector(
    private val viewModel: ReloadState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val events = viewModel.events

        events.collectLatest(ReloadSuspendAction(viewModel))
    }
}
