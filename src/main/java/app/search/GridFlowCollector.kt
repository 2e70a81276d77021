/*
 * Runs a SearchPageCoroutine for each page that the fragment's grid selection flow emits, and
 * stops quietly when no binding or grid exists.
 */
package app.search

import app.ui.selectionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class GridFlowCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(scope: CoroutineScope) {
        val binding = owner.binding ?: return
        val grid = binding.gridView ?: return
        val onceflow = grid.selectionFlow()
        // collectLatest cancels a page coroutine that is still running when a newer selection
        // arrives.
        onceflow.collectLatest { SearchPageCoroutine(owner).apply { page = it }.run() }
    }
}
