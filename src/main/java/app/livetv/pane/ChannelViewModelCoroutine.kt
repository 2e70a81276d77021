/*
 * Gives the second pane a Lazy, activity-scoped LiveTvViewModel, which is created only when its
 * value is read.
 */
package app.livetv.pane

import androidx.fragment.app.activityViewModels
import fr.selleren.atv.scenes.live.LiveTvViewModel

class ChannelViewModelCoroutine(private val owner: EpgTopPaneSecondFragment) {
    suspend fun run(): Lazy<LiveTvViewModel> = owner.activityViewModels<LiveTvViewModel>()
}
