/*
 * Passes every service context from seekHolder.a to FragmentCollector. Because collectLatest
 * cancels a load still running when a newer context arrives, only the latest context finishes
 * loading.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ModelFragmentCollector(private val viewModel: LiveTvViewModel, private val fragment: LiveTvFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.seekHolder.seekHoldedState.collectLatest(FragmentCollector(fragment))
    }
}
