/*
 * Reads the view model on the main context, then collects its isSearching flow and passes each
 * value to LoadingStateCollector.
 */
package app.search

import app.search.SearchViewHelpers as ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ModelSearchCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(scope: CoroutineScope) {
        val model = ViewHelpers.withMainContext({
            owner.viewModel
        })
        val searching = model.isSearching
        // A newer flag cancels an update that is still waiting to switch to the main thread.
        searching.collectLatest { enabled -> LoadingStateCollector(owner).run(enabled) }
    }
}
