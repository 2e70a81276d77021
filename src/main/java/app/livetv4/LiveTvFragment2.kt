package app.livetv4

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.livetv4.PaneBackCallback as k0_2
import androidx.leanback.widget.ArrayObjectAdapter as b_2
import androidx.leanback.widget.ItemBridgeAdapter as d0_2
import androidx.leanback.widget.SinglePresenterSelector as d1_2
import app.ui.BindingFragment
import app.ui.withMainContext
import app.ui.binding.AbstractChannelGridsBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragment2 :
    BindingFragment<AbstractChannelGridsBinding>(ChannelGridsBindingInflater) {

    internal val groupsAdapter: b_2 = b_2()
    internal val channelsAdapter: b_2 = b_2()

    private val backCallback: k0_2 = k0_2(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        val itemLoader = withMainContext(loadChannels(this))

        scope.launch(Dispatchers.Main) {
            renderItems(this@LiveTvFragment2, itemLoader)
        }

        scope.launch(Dispatchers.Main) {
            collectItems(this@LiveTvFragment2, itemLoader)
        }
    }

    override fun onBindingCreated(binding: AbstractChannelGridsBinding) {
        val viewModel: Lazy<LiveTvViewModel> = activityViewModels()

        binding.channels.apply {
            adapter = d0_2(channelsAdapter, d1_2(ChannelPresenter()))
        }

        binding.groups.apply {
            adapter = d0_2(this@LiveTvFragment2.groupsAdapter, d1_2(ChannelGroupAdapter(viewModel.value.errorState)))
            setOnChildViewHolderSelectedListener(SelectionListener(viewModel, 1))
            setOnUnhandledKeyListener(GroupsKeyListener(binding, viewModel))
        }
    }

    override fun onBindingDestroyed(binding: AbstractChannelGridsBinding) {
        groupsAdapter.clear()
        channelsAdapter.clear()
        binding.groups.setOnChildViewHolderSelectedListener(null)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
