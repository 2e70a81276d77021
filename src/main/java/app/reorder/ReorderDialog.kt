/*
 * A dialog listing a group's channels in a grid so their order can be changed and saved. Setting
 * submitState to a group makes ChannelsLoadLauncher load that group's channels into channels and
 * channelItems. ReorderStateCollector then passes each new list on through ChannelListObserver.
 * The primary button saves the order for that group, and the secondary one dismisses the dialog.
 */
package app.reorder

import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.leanback.widget.DiffCallback
import app.movie.Group
import app.settings.actions.ItemIdAdapter
import app.ui.BindingDialogFragment
import app.ui.binding.DialogReorderChannelsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReorderDialog : BindingDialogFragment<DialogReorderChannelsBinding>(
        ReorderDialogInflater
) {

    /**
     * Holds the last loaded list, written by ReorderItemsLoader together with channelItems; it is
     * null until the first load.
     */
    var channels: List<MovieFetcher>? = null
    /**
     * Starts null and is shared with the UploadQueryContinuation built for the grid.
     */
    val pendingChannel: MutableStateFlow<Any?> = MutableStateFlow(null)

    val channelItems: MutableStateFlow<List<MovieFetcher>> = MutableStateFlow(emptyList())

    val itemPresenter = ItemIdAdapter()
    val dismissHandler = ReorderMoves(this)

    val submitState: MutableStateFlow<Group?> = MutableStateFlow(null)

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) { ReorderStateCollector(this@ReorderDialog).run() }
        scope.launch(Dispatchers.Default) { ChannelsLoadLauncher(this@ReorderDialog).run() }
    }

    override fun onDialogCreated(binding: DialogReorderChannelsBinding, backPressed: OnBackPressedCallback): Unit = with(binding) {
        val delegateAdapter = UploadQueryContinuation(dismissHandler, pendingChannel)
        val adapter = SinglePresenterSelector(delegateAdapter)
        val mAdapter = ItemBridgeAdapter(itemPresenter, adapter)

        gridView.apply {
            // Consumes DPAD_CENTER key-down events that the grid leaves unhandled, so they go no
            // further; every other key event is passed on.
            setOnUnhandledKeyListener { event ->
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.action == KeyEvent.ACTION_DOWN) {
                    return@setOnUnhandledKeyListener true
                }
                return@setOnUnhandledKeyListener false
            }
            setAdapter(mAdapter)
        }

        primaryButton.setOnClickListener(ReorderClickListener(this@ReorderDialog, 0))
        secondaryButton.setOnClickListener(ReorderClickListener(this@ReorderDialog, 1))
    }

    companion object {
        val config: DiffCallback<MovieFetcher> = SameChannel
    }
}
