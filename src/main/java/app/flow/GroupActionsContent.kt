/*
 * The content of the live TV group menu (ChannelActionsBuilder): its entries, put in the context
 * menu dialog before it shows; and the "hide" entry's action, which hides or shows the category
 * (ChannelSyncAction).
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.movie.Group
import app.reorder.ActionHolder
import app.reorder.ActionItem
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The entries [actions] of the group menu [dialog]. */
class GroupActionsContent(val dialog: ActionHolder, val actions: List<ActionItem>, val header: Any?)

/** Shows the entries of [content] in this menu. */
fun ActionHolder.setContent(content: GroupActionsContent) {
    items.value = content.actions
}

/** Hides the category [group] when it is shown, shows it again when hidden. */
class HideCategoryAction(
    private val fragment: Fragment,
    private val group: Group,
    private val viewModelLazy: Lazy<LiveTvViewModel>,
    private val id: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            ChannelSyncAction(group, viewModelLazy).run(this)
        }
    }
}

/** Clears the live TV watch history (the "recently watched" group), then reloads the groups. */
class ClearHistoryAction(
    private val id: Int,
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<LiveTvViewModel>,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            LiveSourceRefresher(viewModelLazy).run(this)
        }
    }
}
