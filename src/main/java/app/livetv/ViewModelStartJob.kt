/*
 * Collects bufferState with collectLatest and passes each value to DetailsViewModel; a newer value
 * cancels unfinished handling of the previous one.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ViewModelStartJob(private val viewModel: LiveTvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.bufferState.collectLatest(DetailsViewModel(viewModel))
    }
}
