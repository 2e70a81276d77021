/*
 * Feeds the view model's groupsState into ChannelListCollector. Reading items.value here is what
 * first resolves the lazy view model.
 */
package app.livetv2

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LiveTvCategoryCollector(
    private val items: Lazy<LiveTvViewModel>,
    private val fragment: LiveTvFragment2
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels any unfinished ChannelListCollector call as soon as a new list is
        // emitted.
        items.value.groupsState.collectLatest(ChannelListCollector(fragment, items))
    }
}
