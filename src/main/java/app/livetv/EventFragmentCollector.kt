/*
 * Runs KeepScreenOnCollector with each PlaybackState and the fragment under withMainContext, so
 * the handling happens on the main context.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.common.player.PlaybackState.State as PlaybackState
import app.ui.withMainContext
import kotlinx.coroutines.CoroutineScope

class EventFragmentCollector(private val fragment: LiveTvFragment) : suspend (PlaybackState) -> Unit {
    override suspend operator fun invoke(playbackState: PlaybackState) {
        @Suppress("UNCHECKED_CAST")
        withMainContext(KeepScreenOnCollector(playbackState, fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
