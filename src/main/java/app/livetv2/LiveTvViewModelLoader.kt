/*
 * Returns the activity-scoped LiveTvViewModel as an unresolved Lazy. The view model is only
 * created when a collector first reads value.
 */
package app.livetv2

import androidx.fragment.app.activityViewModels
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope

class LiveTvViewModelLoader(private val fragment: LiveTvFragment2) :
    suspend CoroutineScope.() -> Lazy<LiveTvViewModel> {
    override suspend fun invoke(scope: CoroutineScope): Lazy<LiveTvViewModel> {
        return fragment.activityViewModels<LiveTvViewModel>()
    }
}
