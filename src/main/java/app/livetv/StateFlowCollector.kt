/*
 * Collects playState with collectLatest and hands each state to DetailViewModel, cancelling
 * unfinished work for the previous state.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class StateFlowCollector(private val viewModel: LiveTvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.playState.collectLatest(DetailViewModel(viewModel))
    }
}
