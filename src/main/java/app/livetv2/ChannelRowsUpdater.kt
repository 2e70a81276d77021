/*
 * Replaces the left grid's channel groups, then tries to reselect the focused group once the grid
 * lays out again.
 */
package app.livetv2

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope

class ChannelRowsUpdater(
    private val fragment: LiveTvFragment2,
    private val groups: List<*>,
    private val items: Lazy<LiveTvViewModel>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The focused group is read before the adapter is replaced, so the selection to restore is
        // the one from before the update.
        val currentGroup = items.value.focusedGroup.value
        fragment.channelAdapter.setItems(groups, null)
        // Restoring is skipped when nothing is focused or isChannelsLoading is set. A null binding
        // also skips it through the safe calls.
        if (currentGroup != null && !fragment.isChannelsLoading) {
            fragment.binding?.leftGrid?.awaitLayout(
                ChannelSelector(
                    currentGroup,
                    fragment,
                    items,
                    4
                )
            )
        }

    }

}
