package app.livetv2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.coroutine.ScreenModel
import app.flow.GroupAdapter
import app.ui.BindingFragment
import app.ui.dp
import app.ui.lambdas.ActionHandler
import app.ui.withMainContext
import fr.selleren.atv.databinding.FragmentChannelGridBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragment2 : BindingFragment<FragmentChannelGridBinding>(ChannelGridBindingInflater()) {
    var isChannelsLoading = false
    var isProgramsLoading = false
    val channelAdapter = ArrayObjectAdapter()
    val programAdapter = ArrayObjectAdapter()

    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        withMainContext(LiveTvViewModelLoader(this))
            .also {
                coroutineScope.launch(Dispatchers.Default, block = LiveTvCategoryCollector(it, this))
                coroutineScope.launch(Dispatchers.Default, block = LiveTvChannelCollector(this, it))
            }

    }

    override fun onBindingCreated(binding: FragmentChannelGridBinding) {
        val viewModel = activityViewModels<LiveTvViewModel>()
        binding.rightGrid.apply {

            setNumColumns(3)
            setHorizontalSpacing(density.toRoundedPx(dp(20)))
            setVerticalSpacing(density.toRoundedPx(dp(32)))
        }
        binding.leftGrid.apply {
            adapter = ItemBridgeAdapter(
                channelAdapter,
                SinglePresenterSelector(
                    GroupAdapter(
                        ScreenModel(viewModel, 9),
                        viewModel.value.channelsState
                    )
                )
            )
            setVerticalSpacing(density.toRoundedPx(dp(8)))
        }
        binding.rightGrid.adapter = ItemBridgeAdapter(
            programAdapter,
            SinglePresenterSelector(
                ChannelCardPresenter(ActionHandler(1, this, viewModel))
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
