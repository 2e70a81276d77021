/*
 * Collects the view model's seasons with collectLatest and passes each list to SeasonListUpdater,
 * so a newer list cancels an unfinished update for an older one.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SeasonsFlowCollector(
    private val viewModel: VodDetailsViewModel,
    private val fragment: VodDetailsFragment
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        viewModel.seasons.collectLatest(SeasonListUpdater(fragment))
    }
}
