package app.vod.details

import app.ui.flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import jc.PlaybackState

class EpisodeFlowHandler(
    private val fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(event: PlaybackState) {

        flowCollectFromIO { ScreenKeepAwake(fragment, event)() }

        flowCollectFromIO { EpisodeEndHandler(event, fragment, viewModel)() }
    }
}
