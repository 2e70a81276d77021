/*
 * Turns each value of the fragment's isListening flow into a filter-icon update.
 */
package app.search

import kotlinx.coroutines.flow.collectLatest

class SearchLoadCoroutine(private val viewModel: SpeechSearchFragment) : SuspendFun0<Unit> {
    override suspend fun run() {
        // collectLatest cancels an unfinished run when a newer value arrives.
        viewModel.isListening.collectLatest { SearchFilterCoroutine(viewModel).apply { enabled = it }.run() }
    }
}
