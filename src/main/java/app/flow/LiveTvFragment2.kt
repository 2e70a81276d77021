/*
 * Shows the live TV screen as a groups grid, a channels grid and an actions list, each fed by an
 * ArrayObjectAdapter held on the fragment. onLoad starts four background workers that receive this
 * fragment. onBindingCreated sets up the view from the current FocusSection and wires presenters
 * and listeners. onBindingDestroyed removes the same listener instances.
 */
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
import app.flow.ExplorerDiff as ItemSpec
import app.ui.BindingFragment
import app.flow.getScreenSize
import app.ui.postAction
import app.ui.withMainContext
import app.flow.ChannelsExitListener
import app.flow.GroupsExitListener
import app.flow.FocusChangeHandler
import app.flow.ChildSelectedListener
import app.ui.ScaleAware
import app.movie.dp
import app.access.ScreenSize
import app.livetv4.PaneBackCallback
import app.flow.ChannelClickHandler as RequestBuilderLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LiveTvFragment2 :
    BindingFragment<ChannelListBaseBinding>(ChannelListBaseBinding::inflate) {
    var hasLoadedGroups = false
    var hasLoadedChannels = false
    /**
     * The item adapters belong to the fragment, not the binding, so their contents outlive a
     * destroyed view and are attached again in onBindingCreated.
     */
    val channelsGridItems = ArrayObjectAdapter()
    val groupsGridItems = ArrayObjectAdapter()
    val actionItems = ArrayObjectAdapter()
    /**
     * Listeners and the back callback are kept as fields so that onBindingDestroyed can remove the
     * exact instances that were added.
     */
    val focusListener = FocusChangeHandler(this, 0)
    val channelsScrollListener = ChildSelectedListener(ChannelsHandler(this, 2))
    val groupsScrollListener = ChildSelectedListener(ChannelsHandler(this, 1))
    val backPressedCallback = PaneBackCallback(this, 5)

    override suspend fun onLoad(scope: CoroutineScope) {
        val screenSize: ScreenSize = getScreenSize(requireContext())
        // Only the Lazy is created here. The channel and action observers share it, and it is
        // resolved when one of them first reads it.
        val vm: Lazy<LiveTvViewModel> = withMainContext { activityViewModels<LiveTvViewModel>() }

        // The four coroutines run concurrently on Dispatchers.Default in the caller's scope, with
        // no ordering among them.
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
        // Registering with this fragment as owner ties the back callback to its lifecycle, so the
        // callback is dropped when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onBindingCreated(binding: ChannelListBaseBinding) {
        val metrics: ScreenSize = getScreenSize(requireContext())
        val groupsGrid = binding.groupsGrid
        // The starting look comes from the shared filterState. In the Actions section the groups
        // fade to 0.15 and the channels are hidden at 0.0. In every other section both are fully
        // opaque.
        groupsGrid.alpha = (if (filterState.value == FocusSection.Actions) 0.15f else 1.0f)
        val channelsGrid = binding.channelsGrid
        channelsGrid.alpha =
            (if (filterState.value == FocusSection.Actions) 0.0f else 1.0f)
        // Only the Channels section shifts the root to the left, by a fifth of the screen width
        // plus 80 dp. On a 1920-wide screen where 80.dp.toPx() gives 160, that is -384 - 160 =
        // -544.
        val translationX = when (filterState.value) {
            FocusSection.Channels -> {
                -0.20f * metrics.width - 80.dp.toPx()
            }

            FocusSection.Actions -> {
                0.0f
            }

            FocusSection.Groups -> {
                0.0f
            }
        }
        binding.rootLayout.translationX = translationX

        val playerViewModel = activityViewModels<LiveTvViewModel>()

        // Focus starts on the pane that matches the stored section, and the request goes through
        // postAction rather than being made at once.
        when (filterState.value) {
            FocusSection.Channels -> {
                channelsGrid.postAction { it.requestFocus() }
            }

            FocusSection.Actions -> {
                binding.actionsList.postAction { it.requestFocus() }
            }

            FocusSection.Groups -> {
                groupsGrid.postAction { it.requestFocus() }
            }
        }
        val actionsList = binding.actionsList
        val actionsListAdapter =
            ItemBridgeAdapter(actionItems, SinglePresenterSelector(ActionCardPresenter()))
        actionsList.adapter = actionsListAdapter
        val layoutManager = actionsList.layoutManager
        // A null layout manager skips the Flexbox setup. Any other manager that is not Flexbox
        // returns here, before the grid adapters, the listeners and the delayed action are set.
        if (layoutManager != null) {
            if (layoutManager !is FlexboxLayoutManager) {
                return
            }
            layoutManager.justifyContent = JustifyContent.CENTER
            layoutManager.flexDirection = 2
        }
        // Reading playerViewModel.value here resolves the activity view model, and focusedGroup is
        // passed in as it stands when the binding is created.
        val channelsGenericAdapter = SinglePresenterSelector(
            ChannelCardPresenter(
                ChannelsHandler(
                    this, 0
                ), playerViewModel.value.focusedGroup))
        val uiAdapter = ItemBridgeAdapter(groupsGridItems, channelsGenericAdapter)
        groupsGrid.adapter = uiAdapter

        val groupsGenericAdapter = SinglePresenterSelector(
            GroupCardPresenter(
                RequestBuilderLambda(
                    2, this, playerViewModel
                )))
        val groupsUiAdapter = ItemBridgeAdapter(channelsGridItems, groupsGenericAdapter)
        channelsGrid.adapter = groupsUiAdapter

        groupsGrid.addOnChildViewHolderSelectedListener(channelsScrollListener)
        channelsGrid.addOnChildViewHolderSelectedListener(groupsScrollListener)
        binding.rootLayout.viewTreeObserver.addOnGlobalFocusChangeListener(
            focusListener
        )
        // DeferredViewAction is posted to run about 500 ms after this setup.
        binding.rootLayout.postDelayed(
            DeferredViewAction(
                this, 0
            ), 500
        )

        channelsGrid.setUnhandledKeyListener(ChannelsExitListener(this), true)
        groupsGrid.setUnhandledKeyListener(GroupsExitListener(this), true)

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
        /**
         * Companion state is process-wide. Every LiveTvFragment2 instance shares this filterState,
         * so a recreated fragment starts from the last section stored, which is Channels at first.
         */
        val filterState = MutableStateFlow(FocusSection.Channels)

        val channelsSpacing = ItemSpec(2)
        val actionsSpacing = ItemSpec(1)
    }

}
