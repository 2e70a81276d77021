/*
 * Starts the home screen's background work: collectors for root state, series and movies, a
 * refresh link, and a builder for the recently-added row. Each job runs as its own coroutine in
 * the caller's scope, so cancelling that scope stops all five.
 */
package app.home

import app.ui.toTitleItem
import card.FlowedList
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CoroutineScope.startRootLaunchers(state: RootScreenState) {
    launch(yh.k0_2.a) { collectRootState(state) }
    launch(yh.k0_2.a) { collectSeries(state) }
    launch(yh.k0_2.a) { collectMovies(state) }
    launch(yh.k0_2.a) {
        yh.c0_2.v(state.refreshState, state.triggerSet.refreshEvents)
    }
    launch(yh.k0_2.a) {
        val store = state.historyStore
        val recentFlow = yh.c0_2.w(yh.c0_2.N(arrayOf(store.taskFlow, store.playlistFlow)))
        // Every emission rebuilds the row and cancels any rebuild that is still loading.
        recentFlow.collectLatest {
            // A failed load counts as an empty list.
            val xtreamSource = state.settingsModel.recentItems.load(null)
                .getOrElse { emptyList() }
            val m3uMovies = state.catalogModel.recentItems.load(null)
                .getOrElse { emptyList() }
            // Settings items come first, then catalog items; for example, 3 and 2 loaded items
            // give a five-item row.
            val recentItems =
                (xtreamSource + m3uMovies).map { it.toTitleItem() }
            val recentRow = FlowedList(
                yh.c0_2.B(recentItems),
                state.context.getString(R.string.recently_added),
                44L,
            )
            // Publishing an empty list hides the row instead of showing it with no titles.
            state.triggerSet.recentRows.value =
                if (recentItems.isEmpty()) emptyList()
                else listOf(recentRow)
        }
    }
}
