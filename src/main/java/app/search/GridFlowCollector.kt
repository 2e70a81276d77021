package app.search

import app.ui.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class GridFlowCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(scope: CoroutineScope) {
        val binding = owner.binding ?: return
        val grid = binding.gridView ?: return
        val onceflow = ViewHelpers.observeItems(grid)
        val flow = CaseFlow(onceflow, 0)
        flow.collectLatest(SearchPageCoroutine(owner))
    }
}
