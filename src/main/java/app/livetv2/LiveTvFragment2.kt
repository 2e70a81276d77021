/*
 * Shows a two-grid live TV screen: channel groups sit on the left in channelAdapter and program
 * cards on the right in programAdapter. onBindingCreated attaches both adapters to the grids.
 * onLoad obtains the shared activity-scoped view model and launches two collectors on
 * Dispatchers.Default. One collector pushes group lists into channelAdapter and the other pushes
 * program lists into programAdapter, both through updaters that may then restore a selection. The
 * back callback is registered in onCreate and resets the view model's playState.
 */
package app.livetv2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.livetv2.GroupChooser as ScreenModel
import app.flow.GroupAdapter
import app.ui.BindingFragment
import app.movie.Dimension as dp
import app.livetv4.EpgItemBinder as ChannelCardPresenter
import app.livetv.LayoutMode
import app.ui.withMainContext
import app.ui.binding.GroupsBaseBinding as FragmentChannelGridBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragment2 : BindingFragment<FragmentChannelGridBinding>(ChannelGridBindingInflater()) {
    /**
     * While true, ChannelRowsUpdater still replaces the groups but does not reselect the focused
     * group.
     */
    var isChannelsLoading = false
    /**
     * While true, ProgramRowsUpdater still replaces the programs but does not reselect the held
     * channel.
     */
    var isProgramsLoading = false
    /**
     * Both adapters are filled only by the row updaters, and each setItems call replaces the whole
     * contents.
     */
    val channelAdapter = ArrayObjectAdapter()
    val programAdapter = ArrayObjectAdapter()

    /**
     * The callback is created enabled, so while it is registered it consumes every back press
     * instead of letting the activity handle it.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activityViewModels<LiveTvViewModel>().value.playState.value = LayoutMode.None
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback's registration to this
        // fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        // A single Lazy view model is shared by both collectors. Note that their constructors take
        // the fragment and the lazy in opposite orders.
        withMainContext(LiveTvViewModelLoader(this))
            .also {
                coroutineScope.launch(Dispatchers.Default, block = LiveTvCategoryCollector(it, this))
                coroutineScope.launch(Dispatchers.Default, block = LiveTvChannelCollector(this, it))
            }

    }

    override fun onBindingCreated(binding: FragmentChannelGridBinding) {
        val viewModel = activityViewModels<LiveTvViewModel>()
        binding.rightGrid.apply {

            // The right grid lays out program cards three to a row.
            setNumColumns(3)
            setHorizontalSpacing(resolveInt(dp(20f)))
            setVerticalSpacing(resolveInt(dp(32f)))
        }
        binding.leftGrid.apply {
            // Each channel group is presented by GroupAdapter, which receives a GroupChooser over
            // the view model and the view model's focusedGroup state.
            adapter = ItemBridgeAdapter(
                channelAdapter,
                SinglePresenterSelector(
                    GroupAdapter(
                        ScreenModel(viewModel, 9),
                        viewModel.value.focusedGroup
                    )
                )
            )
            setVerticalSpacing(resolveInt(dp(8f)))
        }
        // Every program item uses the same EpgItemBinder presenter.
        binding.rightGrid.adapter = ItemBridgeAdapter(
            programAdapter,
            SinglePresenterSelector(
                ChannelCardPresenter()
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
