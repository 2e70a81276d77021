/*
 * Runs SelectionUpdateJob for each context from seekHolder.a; a newer context cancels an update
 * still in its 150 ms pause or fetch.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SelectionFlowCollector(private val viewModel: LiveTvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.seekHolder.seekHoldedState.collectLatest(SelectionUpdateJob(viewModel))
    }
}
