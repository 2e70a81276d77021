/*
 * Gives EpgTopPaneFragment a Lazy, activity-scoped LiveTvViewModel, created only on first read.
 */
package app.livetv.pane

import androidx.fragment.app.activityViewModels
import fr.selleren.atv.scenes.live.LiveTvViewModel

class ViewModelLoadCoroutine(private val owner: EpgTopPaneFragment) {
    suspend fun run(): Lazy<LiveTvViewModel> = owner.activityViewModels<LiveTvViewModel>()
}
