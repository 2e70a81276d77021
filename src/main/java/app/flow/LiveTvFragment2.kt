package app.flow

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.ui.binding.ChannelListBaseBinding
import fr.selleren.atv.scenes.live.LiveTvViewModel
import app.calralio.ItemSpec
import app.ui.BindingFragment
import app.ui.binding.getScreenSize
import app.ui.binding.postAction
import app.ui.binding.withMainContext
import app.ui.focus.GROUPED_GRID_SIZE
import app.ui.focus.GROUP_LIST_REVEAL
import app.ui.grid.clear
import app.ui.selection.ChildSelectedListener
import app.ui.units.toPx
import app.movie.dp
import app.access.ScreenSize
import app.ui.lambdas.DelegatingFunction1
import app.lambdas.MultiLambda
import app.coroutine.RequestBuilderLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveTvFragment2 :
    BindingFragment<ChannelListBaseBinding>(ChannelListBaseBinding::inflate) {
    var hasLoadedGroups = false
    var hasLoadedChannels = false
    val channelsGridItems = ArrayObjectAdapter()
    val groupsGridItems = ArrayObjectAdapter()
    val actionItems = ArrayObjectAdapter()
    val focusListener = FocusChangeHandler(this, 0)
    val channelsScrollListener = ChildSelectedListener(ChannelsHandler(this, 2))
    val groupsScrollListener = ChildSelectedListener(ChannelsHandler(this, 1))
    val backPressedCallback = androidx.fragment.app.k0_2(this, 5)

    override suspend fun onLoad(scope: CoroutineScope) {
        val screenSize: ScreenSize = getScreenSize(requireContext())
        val vm: Lazy<LiveTvViewModel> = withMainContext { activityViewModels<LiveTvViewModel>() }

        scope.launch(Dispatchers.Default) {
            GroupListLoader(this@LiveTvFragment2).run(this)
        }

        scope.launch(Dispatchers.Default) {
            ChannelListObserver(
                this@LiveTvFragment2,
                vm,
            ).run(this)
        }

        scope.launch(Dispatchers.Default) {
            ActionListObserver(this@LiveTvFragment2, vm).run(this)
        }

        scope.launch(Dispatchers.Default) {
            FocusSectionObserver(
                this@LiveTvFragment2,
                screenSize,
            ).run(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onBindingCreated(binding: ChannelListBaseBinding) {
        val metrics: ScreenSize = getScreenSize(requireContext())
        val groupsGrid = binding.groupsGrid
        groupsGrid.alpha = (if (filterState.value == FocusSection.Actions) 0.15f else 1.0f)
        val channelsGrid = binding.channelsGrid
        channelsGrid.alpha =
            (if (filterState.value == FocusSection.Actions) 0.0f else 1.0f)
        val translationX = when (filterState.value) {
            FocusSection.Channels -> {
                0.0f
            }

            FocusSection.Actions -> {
                0.0f
            }

            FocusSection.Groups -> {
                -0.20f * metrics.width - 80.dp.toPx()
            }
        }
        binding.rootLayout.translationX = translationX

        val playerViewModel = activityViewModels<LiveTvViewModel>()

        when (filterState.value) {
            FocusSection.Channels -> {
                postAction(groupsGrid, GROUP_LIST_REVEAL)
            }

            FocusSection.Actions -> {
                postAction(groupsGrid, GROUP_LIST_REVEAL)
            }

            FocusSection.Groups -> {
                postAction(channelsGrid, GROUPED_GRID_SIZE)
            }
        }
        val actionsList = binding.actionsList
        val actionsListAdapter =
            ItemBridgeAdapter(actionItems, SinglePresenterSelector(ActionCardPresenter()))
        actionsList.adapter = actionsListAdapter
        val layoutManager = actionsList.layoutManager
        if (layoutManager != null) {
            if (layoutManager !is FlexboxLayoutManager) {
                return
            }
            layoutManager.justifyContent = JustifyContent.CENTER
            layoutManager.u1(2)
        }
        val channelsGenericAdapter = SinglePresenterSelector(
            ChannelCardPresenter(
                ChannelsHandler(
                    this, 0
                ), playerViewModel.value.playState))
        val uiAdapter = ItemBridgeAdapter(channelsGridItems, channelsGenericAdapter)
        groupsGrid.adapter = uiAdapter

        val groupsGenericAdapter = SinglePresenterSelector(
            GroupCardPresenter(
                RequestBuilderLambda(
                    2, this, playerViewModel
                )))
        val groupsUiAdapter = ItemBridgeAdapter(groupsGridItems, groupsGenericAdapter)
        channelsGrid.adapter = groupsUiAdapter

        groupsGrid.addOnChildViewHolderSelectedListener(channelsScrollListener)
        channelsGrid.addOnChildViewHolderSelectedListener(groupsScrollListener)
        binding.rootLayout.viewTreeObserver.addOnGlobalFocusChangeListener(
            focusListener
        )
        binding.rootLayout.postDelayed(
            DeferredViewAction(
                this, 0
            ), 500
        )

        channelsGrid.setOnScrollListener(MultiLambda(9, binding, this), true)
        groupsGrid.setOnScrollListener(DelegatingFunction1(binding, 16), true)

    }

    override fun onBindingDestroyed(binding: ChannelListBaseBinding) {
        binding.channelsGrid.setOnUnhandledKeyListener(null)
        binding.rootLayout.viewTreeObserver
            .removeOnGlobalFocusChangeListener(focusListener)
        binding.groupsGrid.removeOnChildViewHolderSelectedListener(channelsScrollListener)
        binding.channelsGrid.removeOnChildViewHolderSelectedListener(groupsScrollListener)
        binding.channelsGrid.clear()
        binding.groupsGrid.clear()
    }

    companion object Keys {
        val filterState = MutableStateFlow(FocusSection.Channels)

        val channelsSpacing = ItemSpec(2)
        val actionsSpacing = ItemSpec(1)
    }

}
