/*
 * The horizontal explorer of the live TV scene (LiveTvFragment2 of this package, the pane of
 * LayoutMode.HorizontalExplorer): a row of the current playlist's groups over a row of the chosen
 * group's channels. A channel card plays the channel, a long press opens its details; back, or up
 * from the groups, closes the pane.
 */
package app.livetv4

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.flow.ClearSelectedGroupCoroutine
import app.livetv.ChannelWrapper
import app.livetv.DelayedChannel
import app.movie.Group
import app.ui.binding.AbstractChannelGridsBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Inflates the explorer's layout (fragment_horizontal_explorer). */
object ChannelGridsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> AbstractChannelGridsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AbstractChannelGridsBinding =
        AbstractChannelGridsBinding.inflate(inflater, parent, attachToParent)
}

/** The channel cards of the explorer. */
typealias ChannelPresenter = EpgItemBinder

/** The live TV scene's model, read on the main thread. */
fun loadChannels(fragment: Fragment): suspend CoroutineScope.() -> LiveTvViewModel = {
    val model: LiveTvViewModel by fragment.activityViewModels()
    model
}

/** Shows the groups of the current playlist, the chosen one selected. */
suspend fun renderItems(fragment: LiveTvFragment2, model: LiveTvViewModel) {
    model.groupsState.collectLatest { groups ->
        fragment.groupsAdapter.setItems(groups, null)
        val index = groups.indexOf(model.focusedGroup.value)
        if (index >= 0) fragment.binding?.groups?.selectedPosition = index
        // The explorer takes the focus when it opens.
        if (fragment.view?.findFocus() == null) fragment.binding?.groups?.requestFocus()
    }
}

/** Shows the channels of the chosen group. */
suspend fun collectItems(fragment: LiveTvFragment2, model: LiveTvViewModel) {
    model.positionState.collectLatest { channels ->
        fragment.channelsAdapter.setItems(channels, null)
    }
}

/** Chooses the group focused in the groups row ([kind] 1). */
class SelectionListener(private val model: Lazy<LiveTvViewModel>, private val kind: Int) : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        val group = (child as? ItemBridgeAdapter.ViewHolder)?.item as? Group ?: return
        if (model.value.errorState.value != group) model.value.errorState.value = group
    }
}

/** Up from the groups row closes the explorer (ClearSelectedGroupCoroutine); down goes to the channels. */
class GroupsKeyListener(private val binding: AbstractChannelGridsBinding, private val model: Lazy<LiveTvViewModel>) :
    BaseGridView.OnUnhandledKeyListener {
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> { ClearSelectedGroupCoroutine(model, null).invokeSuspend(Unit); true }
            KeyEvent.KEYCODE_DPAD_DOWN -> binding.channels.requestFocus()
            else -> false
        }
    }
}

/**
 * Back closes the pane ([kind]: 4 the bottom pane, 5 the explorer, 6 the horizontal explorer, 7 the
 * top pane): the mode goes back to None (ClearSelectedGroupCoroutine).
 */
class PaneBackCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        ClearSelectedGroupCoroutine(fragment.activityViewModels<LiveTvViewModel>(), null).invokeSuspend(Unit)
    }
}

/** A click on a channel card plays the channel in the live TV scene. */
class ChannelClickListener(private val wrapper: ChannelWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() ?: return
        val model: LiveTvViewModel by fragment.activityViewModels()
        model.seekHolder.seekHoldedState.value = DelayedChannel(wrapper)
    }
}
