/*
 * Combines the view model's searching flag with its UI state into a list of items, and hands each
 * list to ResultsListCollector on the main thread.
 */
package app.search

import app.search.SearchPresets as Presets
import app.search.SearchViewHelpers as ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class SearchFlowCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(scope: CoroutineScope) {
        val model = ViewHelpers.withMainContext({
            owner.viewModel
        })
        val searching = model.isSearching
        val transform = Presets.Factory(1)
        // combine emits once both flows have a value and again whenever either one changes; the
        // Presets.Factory transform turns each pair into the list.
        val combine = combine(searching, model.uiState, transform)
        combine.collectLatest { items -> ResultsListCollector(owner).run(items) }
    }
}
