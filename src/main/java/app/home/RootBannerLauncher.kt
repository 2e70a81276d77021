/*
 * Keeps the root banner in step with the history store's combined flow.
 */
package app.home

import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectBanner(state: RootScreenState) {
    val store = state.historyStore
    // collectLatest cancels an unfinished updateBanner call when newer sources arrive.
    store.combinedFlow.collectLatest { sources ->
        state.updateBanner(this@collectBanner, sources)
    }
}
