/*
 * Feeds positionState into ProgramListCollector, so the right grid follows the view model's
 * program lists.
 */
package app.livetv2

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LiveTvChannelCollector(
    private val fragment: LiveTvFragment2,
    private val items: Lazy<LiveTvViewModel>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, only the most recent list finishes updating when emissions arrive
        // quickly.
        items.value.positionState.collectLatest(ProgramListCollector(fragment, items))
    }

}
