/*
 * Replaces the right grid's program cards, then tries to reselect the channel held in the seek
 * state after the grid lays out.
 */
package app.livetv2

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope

class ProgramRowsUpdater(
    private val fragment: LiveTvFragment2,
    private val list: List<*>,
    private val items: Lazy<LiveTvViewModel>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // The held channel is read before the adapter is replaced; when it is null, only the items
        // are updated.
        val s = items.value.seekHolder.seekHoldedState.value?.channelWrapper
        fragment.programAdapter.setItems(list, null)
        s?.let {
            // This return leaves invoke entirely, but the new items have already been set above.
            if (fragment.isProgramsLoading) return

            fragment.binding?.rightGrid?.awaitLayout(
                ChannelSelector(
                    fragment,
                    items,
                    it,
                    5
                )
            )

        }
    }

}
