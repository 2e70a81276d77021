/*
 * Collects the player's playbackState and passes each value to EventFragmentCollector; a newer
 * state cancels unfinished handling of the older one.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FragmentRefreshCollector(private val fragment: LiveTvFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.playerHelper.state.playbackState.collectLatest(EventFragmentCollector(fragment))
    }
}
