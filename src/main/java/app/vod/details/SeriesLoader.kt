/*
 * Returns early if the playback controller, its playerState or that state's flow is null.
 * Otherwise collectLatest cancels handling of a state once a newer state arrives.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.collectLatest

// Forwards every playback event of the current player to EpisodeFlowHandler.
class SeriesLoader(private val fragment: VodPlayerFragment, val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        val viewModel = fragment.playbackController ?: return
        val sourcesState = viewModel.playerState ?: return
        val flow = sourcesState.state ?: return
        // this.viewModel is the constructor's PlayerViewModel, not the local playback controller
        // that shadows its name.
        flow.collectLatest { EpisodeFlowHandler(fragment, this.viewModel)(it) }
    }
}
