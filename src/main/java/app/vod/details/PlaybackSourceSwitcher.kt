/*
 * Coroutine block that asks the player fragment's view model to relaunch playback from the source
 * this switcher was built with.
 */
package app.vod.details

import app.sources.PlaybackSource
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.CoroutineScope

class PlaybackSourceSwitcher(
    private val fragment: VodPlayerFragment,
    private val source: PlaybackSource
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.relaunch(source)
    }
}
