/*
 * Takes each group list from groupsState and runs a ChannelRowsUpdater for it through
 * withMainContext.
 */
package app.livetv2

import app.ui.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel

class ChannelListCollector(
    private val fragment: LiveTvFragment2,
    private val items: Lazy<LiveTvViewModel>
) : suspend (List<*>) -> Unit {
    /**
     * Because this is collected with collectLatest, a newer list cancels an update that is still
     * running.
     */
    override suspend fun invoke(list: List<*>) {
        (withMainContext(
            ChannelRowsUpdater(fragment, list, items)
        ))
    }
}
