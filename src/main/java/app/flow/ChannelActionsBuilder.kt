/*
 * Serves three channel-list callbacks, chosen by id. Id 0 builds a list of actions from the
 * group's kind and puts it in an ActionsDialog. Every other id passes a view holder to
 * onViewHolder(), which casts the holder's S and hands it to the selectedChannel or focusedGroup
 * of a LiveTvViewModel. Every call builds its view model lazy again from the fragment.
 */
package app.flow

import app.reorder.ActionItem as ActionHolder
import app.reorder.ActionHolder as ActionsDialog
import app.flow.ViewModelOwnerProvider
import androidx.leanback.widget.ItemBridgeAdapter.ViewHolder
import app.flow.HideCategoryAction as DispatchableAction
import app.movie.Category
import app.movie.Group
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.LiveTvViewModel
import app.livetv.ChannelWrapper as ChannelItem
import app.livetv.pane.FragmentCreationExtras as ExtrasProducer
import app.flow.ClearHistoryAction as ActionTask
import app.flow.ViewModelLazies

/**
 * Id 0 shows the actions sheet of a channel group, id 1 publishes the selected channel
 * and any other id publishes the focused group.
 */
class ChannelActionsBuilder(val fragment: LiveTvFragment2, val id: Int) : (Any?) -> Unit {

    /**
     * Because the casts are safe, a null holder, or an S of the wrong type, yields a null item,
     * and for id 1 that null is still passed on.
     */
    fun onViewHolder(holder: ViewHolder?) {
        when (id) {
            1 -> {
                // Id 1 acts on any holder, focused or not; the store and factory come from
                // ViewModelOwnerProvider ids 2 and 3.
                val item = holder?.item as? ChannelItem
                (ViewModelLazies.create(fragment, LiveTvViewModel::class, ViewModelOwnerProvider(2, fragment),
                        ExtrasProducer(fragment, 15), ViewModelOwnerProvider(3, fragment)).value as LiveTvViewModel)
                        .selectedChannel.value = item
            }
            else -> {
                val view = holder?.itemView
                // Only a focused view passes the group on, so a null holder, a null view or an
                // unfocused view leaves focusedGroup untouched.
                if (view != null && view.hasFocus()) {
                    val group = holder?.item as? Group
                    (ViewModelLazies.create(fragment, LiveTvViewModel::class, ViewModelOwnerProvider(4, fragment),
                            ExtrasProducer(fragment, 16), ViewModelOwnerProvider(5, fragment)).value as LiveTvViewModel)
                            .focusedGroup.value = group
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // This is a hard cast, so a null or non-Group argument throws here.
                val group = p1 as Group
                // The hide and clear-history actions both receive this one lazy.
                val viewModelLazy = ViewModelLazies.create(fragment, LiveTvViewModel::class, ViewModelOwnerProvider(24, fragment),
                        ExtrasProducer(fragment, 11), ViewModelOwnerProvider(25, fragment))
                // A Category gets two actions, a UserGroup four, and a SystemGroup one or none.
                val actions = when (group) {
                    is Category -> listOf(
                        ActionHolder(R.drawable.ic_visible, null, fragment.getString(R.string.hide), null,
                                DispatchableAction(fragment, group, viewModelLazy, 2)),
                        ActionHolder(R.drawable.ic_drag, null, fragment.getString(R.string.reorder_channels), null,
                                GroupActionCallback(group, fragment, 0))
                    )
                    is SystemGroup -> {
                        val clearHistory = ActionHolder(R.drawable.ic_delete_outlined, null,
                                fragment.getString(R.string.clear_history), null, ActionTask(14, fragment, viewModelLazy))
                        // Only the recently watched group can be cleared.
                        listOfNotNull(if (group.kind == SystemGroupKind.RecentlyWatched) clearHistory else null)
                    }
                    is UserGroup -> listOf(
                        ActionHolder(R.drawable.ic_add, null, fragment.getString(R.string.add_many_channels), null,
                                GroupActionCallback(group, fragment, 1)),
                        ActionHolder(R.drawable.ic_delete_outlined, null, fragment.getString(R.string.delete), null,
                                GroupActionCallback(fragment, group, 2)),
                        ActionHolder(R.drawable.ic_translate, null, fragment.getString(R.string.choose_group_name), null,
                                GroupActionCallback(fragment, group, 3)),
                        ActionHolder(R.drawable.ic_drag, null, fragment.getString(R.string.reorder_channels), null,
                                GroupActionCallback(group, fragment, 4))
                    )
                    else -> emptyList()
                }
                // An empty list, as for any system group other than recently watched, opens no
                // dialog.
                if (actions.isNotEmpty()) {
                    val dialog = ActionsDialog()
                    // The content is set on the dialog before it is shown in the fragment's child
                    // fragment manager.
                    dialog.setContent(GroupActionsContent(dialog, actions, null))
                    dialog.show(fragment.childFragmentManager, "Channel group actions")
                }
            }
            // onViewHolder() chooses by id again, so every id other than 0 and 1 takes the focus
            // path.
            1 -> onViewHolder(p1 as ViewHolder?)
            else -> onViewHolder(p1 as ViewHolder?)
        }
    }
}
