/*
 * Drives the root settings page from six of its state flows. CombinedFlowCollector merges their
 * latest values into one flattened list, and a RootPageCollector for the page handles each merged
 * emission.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class RootPageLoader : suspend (CoroutineScope) -> Unit {
    private val page: RootPage

    constructor(page: RootPage) {
        this.page = page
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flows = arrayOf<Flow<Any?>>(
            page.itemsState,
            page.focusState,
            page.selectedState,
            page.loadingState,
            page.errorState,
            page.scrollState
        )
        // Every flow must emit a List, because each latest value is cast to List before
        // flattening. combine waits until all six flows have emitted.
        val combinedFlowCollector = CombinedFlowCollector(flows)

        val mergedFlow = flow<Any?>(combinedFlowCollector)
        val collector = RootPageCollector(page)
        // collectLatest cancels handling of an older merged list when a newer one arrives.
        mergedFlow.collectLatest(collector)
    }
}
