/*
 * Pipes the selected page's flow into ChannelSyncTask, which puts non-empty results into the
 * grid's adapter.
 */
package app.home.ui

import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest

/** Follows the selected page and hands each value to [ChannelSyncTask]. */
internal class ChannelFlowCollector(private val viewModel: RootLiveTvViewModel, private val host: RootLiveTvScene) {
    suspend fun collectSync() {
        // Both Latest operators cancel stale work, so only the newest page and value reach the
        // grid.
        viewModel.uiState.flatMapLatest { d -> viewModel.liveTvNavigator.flowFor(d.selectedNav?.page) }
            .collectLatest(ChannelSyncTask(host)::invoke)
    }
}
