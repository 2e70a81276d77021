/*
 * Runs KeepScreenOnCollector with each PlaybackState and the fragment under withMainContext, so
 * the handling happens on the main context.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import playback.PlaybackState
import util.withMainContext

class EventFragmentCollector(private val fragment: LiveTvFragment) : suspend (PlaybackState) -> Unit {
    override suspend operator fun invoke(playbackState: PlaybackState) {
        withMainContext(KeepScreenOnCollector(playbackState, fragment))
    }
}
