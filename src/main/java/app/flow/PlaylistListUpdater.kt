/*
 * Puts a new playlist list into the fragment's groups grid. After the first layout, it scrolls
 * once to the group held in playlistState.
 */
package app.flow

import app.livetv2.awaitLayout
import app.ui.binding.ChannelListBaseBinding
import kotlinx.coroutines.CoroutineScope

class PlaylistListUpdater(private val owner: ExplorerFragment, private val items: List<*>, private val source: Lazy<ExplorerViewModel>) {
    suspend fun update(value: CoroutineScope) {
        val selectedGroup = source.value.playlistState.value?.group
        owner.groupsGridItems.setItems(items, ExplorerFragment.GROUPS_DIFF)
        // The flag is set only after a successful scroll, so only the first list with a selected
        // group triggers one.
        if (selectedGroup != null && !owner.hasLoadedChannels) {
            (owner.binding as ChannelListBaseBinding?)?.groupsGrid?.awaitLayout {
                // The position comes from the current reloadFlow value. A missing group yields -1.
                val position = source.value.reloadFlow.value.indexOf(selectedGroup)
                owner.scrollPlaylists(position)
                owner.hasLoadedChannels = true
            }
        }
    }
}
