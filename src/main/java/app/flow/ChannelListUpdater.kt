/*
 * Puts a new channel list into the fragment's channel grid. After the first layout, it scrolls
 * once to the channel held in the view model's playlistState.
 */
package app.flow

import app.livetv2.awaitLayout
import app.ui.binding.ChannelListBaseBinding
import kotlinx.coroutines.CoroutineScope

class ChannelListUpdater(private val owner: ExplorerFragment, private val items: List<*>, private val source: Lazy<ExplorerViewModel>) {
    suspend fun update(value: CoroutineScope) {
        val selectedGroup = source.value.playlistState.value?.channelWrapper
        owner.channelsGridItems.setItems(items, ExplorerFragment.CHANNELS_DIFF)
        // The scroll runs only if a channel is selected and the flag is still false. The flag is
        // set after scrolling, so later lists keep the user's position.
        if (selectedGroup != null && !owner.hasLoadedGroups) {
            (owner.binding as ChannelListBaseBinding?)?.channelsGrid?.awaitLayout {
                // The index is read after layout from the latest channelsFlow value. An absent
                // channel gives -1, which is passed on as it is.
                val position = source.value.channelsFlow.value.indexOf(selectedGroup)
                owner.scrollChannels(position)
                owner.hasLoadedGroups = true
            }
        }
    }
}
