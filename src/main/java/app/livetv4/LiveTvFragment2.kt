/*
 * Hosts a live TV screen with two leanback lists, groups and channels, each fed by an
 * ArrayObjectAdapter owned by the fragment. onBindingCreated attaches presenters and group
 * listeners backed by the activity-scoped LiveTvViewModel. onLoad fetches a loader once, then
 * renders and collects items in two Main coroutines. onBindingDestroyed empties both adapters, so
 * a new binding starts from empty lists.
 */
package app.livetv4

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.livetv4.PaneBackCallback
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.ui.withMainContext
import app.ui.binding.AbstractChannelGridsBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragment2 :
    BindingFragment<AbstractChannelGridsBinding>(ChannelGridsBindingInflater) {

    /**
     * These adapters outlive each binding, which is why onBindingDestroyed has to clear them.
     */
    internal val groupsAdapter: ArrayObjectAdapter = ArrayObjectAdapter()
    internal val channelsAdapter: ArrayObjectAdapter = ArrayObjectAdapter()

    private val backCallback: PaneBackCallback = PaneBackCallback(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        // Obtained once before either coroutine starts, so rendering and collecting share the same
        // loader.
        val itemLoader = withMainContext(loadChannels(this))

        scope.launch(Dispatchers.Main) {
            renderItems(this@LiveTvFragment2, itemLoader)
        }

        scope.launch(Dispatchers.Main) {
            collectItems(this@LiveTvFragment2, itemLoader)
        }
    }

    override fun onBindingCreated(binding: AbstractChannelGridsBinding) {
        // The group adapter resolves this Lazy right away; the listeners get the Lazy itself.
        val viewModel: Lazy<LiveTvViewModel> = activityViewModels()

        binding.channels.apply {
            adapter = ItemBridgeAdapter(channelsAdapter, SinglePresenterSelector(ChannelPresenter()))
        }

        binding.groups.apply {
            // Group cards compare their items against the view model's errorState flow, so that
            // flow decides which card shows the check.
            adapter = ItemBridgeAdapter(this@LiveTvFragment2.groupsAdapter, SinglePresenterSelector(ChannelGroupAdapter(viewModel.value.errorState)))
            setOnChildViewHolderSelectedListener(SelectionListener(viewModel, 1))
            setOnUnhandledKeyListener(GroupsKeyListener(binding, viewModel))
        }
    }

    override fun onBindingDestroyed(binding: AbstractChannelGridsBinding) {
        groupsAdapter.clear()
        channelsAdapter.clear()
        // Detaches the selection listener from the destroyed view after both lists are emptied.
        binding.groups.setOnChildViewHolderSelectedListener(null)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
