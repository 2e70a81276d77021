/*
 * Shows live TV as a vertical grid beside a column of category cards, driven by a view model
 * scoped to the parent fragment. onLoad starts coroutines on the default dispatcher. They mirror
 * view-model flows into local state flows for loading, focus lock and rows, and push adapter and
 * view changes back onto the main thread. Choosing a category card toggles the view model's
 * uiState between that category and the default list. onBindingCreated wires the adapters,
 * alignment, key handlers and a global focus listener, and onBindingDestroyed detaches that
 * listener. onBackPressed walks focus and selection back one step per press.
 */
package app.home.ui

import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.home.HomeFragment as RootTabsFragment
import app.home.GridItemBridgeAdapter as SceneRowPresenter
import app.home.Titled
import app.flow.FocusChangeListener
import app.logging.Logger
import app.movie.dp
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.withMainContext
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.SearchGridBaseBinding
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import app.rows.BoundViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlin.math.ceil
import app.movie.Category
import app.home.ui.ActionState as BaseAction
import app.home.ui.ListState as DefaultAction
import app.home.ui.CardPresenter as ActionHandler
import app.scene.RootTvInflater
import app.home.HomeHeader
import app.ui.observeItems as selectedHolders
import app.ui.binding.groups
import app.ui.installFocusRegion
import app.ui.observeItems
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn

class RootLiveTvScene : BindingFragment<SearchGridBaseBinding>(RootTvInflater), Titled {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Holds Any? but is exposed as a header flow through getRetryTrigger. Each new value,
     * including the initial null, makes the collector in onLoad call retryAll, and a newer value
     * cancels a retry still running.
     */
    private val retryTrigger = MutableStateFlow<Any?>(null)

    /** The header of the selected card (ItemDetailCollector sets it, StateCollector shows it). */
    @Suppress("UNCHECKED_CAST")
    fun getRetryTrigger(): MutableStateFlow<HomeHeader?> = retryTrigger as MutableStateFlow<HomeHeader?>

    /**
     * True while the view model reports any lock state other than UNLOCKED, and the grid is not
     * focusable while it is true.
     */
    private val isFocusLocked = MutableStateFlow(false)

    private val viewModel: RootLiveTvViewModel by viewModels({ requireParentFragment() })

    /**
     * Columns per grid row, derived in onLoad from the item count and the grid's column flow.
     */
    private val columnCountState = MutableStateFlow(0)

    override val isLoading = MutableStateFlow(false)
    /**
     * Row state from the view model, starting as DefaultAction and shared with the category card
     * presenter.
     */
    private val rows = MutableStateFlow<BaseAction>(DefaultAction)

    private val groupAdapter = ArrayObjectAdapter()
    /**
     * The presenter calls applyAction on a card choice and reads the shared rows flow.
     */
    private val rowAdapter = ArrayObjectAdapter(ActionHandler({ applyAction(it) }, rows))
    private val focusListener = FocusChangeListener(this, 2)

    override val loading: Flow<Boolean>
        get() = isLoading

    override val columnCount: StateFlow<Int>
        get() = columnCountState

    /**
     * Each collector below runs in its own child of the given scope, so all of them stop when that
     * scope is cancelled.
     */
    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        // The view model comes from a lazy viewModels delegate, so it is first read on the main
        // thread.
        val service = withMainContext {
            viewModel
        }
        // Emits whenever groupAdapter's contents change, with the upstream running on the main
        // thread.
        val items = groupAdapter.observeItems().flowOn(Dispatchers.Main)

        coroutineScope.launch (Dispatchers.Default){
            // The binding is read once here, so if it is null at this point, no column count is
            // ever published.
            binding?.gridView?.let { view ->
                val counts = items.map { groupAdapter.size() }.filter { it > 0 }
                // Spreads the items evenly over the fewest rows. For example, 10 items at 4
                // columns need ceil(2.5) = 3 rows, giving 10 / 3 = 3 columns. Empty counts are
                // filtered out beforehand.
                combine(counts, view.columnCountFlow) { count, colCount ->
                    count / ceil(count.toFloat() / colCount).toInt()
                }.collectLatest { columnCountState.value = it }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            val service = withMainContext {
                viewModel
            }
            // Each root state replaces rows, which the collector further down turns into a full
            // rebind of the category column.
            service.startWithRootState {
                rows.value = it
            }
        }

        coroutineScope.launch (Dispatchers.Default) {
            retryTrigger.collectLatest {
                service.retryAll()
            }
        }
        coroutineScope.launch (Dispatchers.Default) {
            service.loadingState.startWithDistinct {
                isLoading.value = it == PlayerState.LOADING
            }
        }

        coroutineScope.launch (Dispatchers.Default) {
            // On STOPPED the focus lock is released, but only while the fragment is attached to an
            // activity.
            service.loadingState.collect {
                if (it == PlayerState.STOPPED) {
                    activity?.let { activity ->
                        isFocusLocked.value = false
                    }
                }
            }
        }

        coroutineScope.launch (Dispatchers.Default) {
            // Any state other than UNLOCKED locks focus, and the value is written only when it
            // differs.
            service.lockedState.startWithDistinct {
                val lockedState = it != LockState.UNLOCKED
                if (isFocusLocked.value != lockedState) {
                    isFocusLocked.value = lockedState
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            isFocusLocked.collect { locked ->
                withMainContext {
                    binding?.gridView?.isFocusable = !locked
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            rows.collect {
                withMainContext {
                    // Rebinds every category card so the presenters redraw against the new rows
                    // value.
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size())
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            items.collect {
                withMainContext {
                    // Item decorations are recomputed after every content change of groupAdapter.
                    binding?.gridView?.invalidateItemDecorations()
                }
            }
        }

        // The header banner shows the card selected in the grid or in its rows (FlowSourceCollector,
        // StateCollector).
        binding?.gridView?.let { grid ->
            coroutineScope.launch(Dispatchers.Default) { FlowSourceCollector(this@RootLiveTvScene, selectedHolders(grid))(this) }
        }
        // StateCollector runs inside this child coroutine's scope.
        coroutineScope.launch(Dispatchers.Default) { StateCollector(this@RootLiveTvScene)(this) }

        // The filter column shows the categories of the current playlist.
        coroutineScope.launch(Dispatchers.Default) {
            // collectLatest drops a pending update when a newer category list arrives.
            service.channelsFlow.collectLatest { categories ->
                withMainContext { rowAdapter.setItems(categories, null) }
            }
        }

        // The grid shows the rows, or the channels of the chosen category.
        coroutineScope.launch(Dispatchers.Default) {
            service.shownSection.collectLatest { section ->
                withMainContext {
                    (GridLayoutCoroutine(this@RootLiveTvScene, section, null) as suspend CoroutineScope.() -> Unit)(this)
                    groupAdapter.setItems(section.items, null)
                }
            }
        }
    }

    /** Whether the grid holds the focus. */
    val gridHasFocus = MutableStateFlow(false)

    /** A category card was chosen: its channels show as a grid; chosen again, the rows come back. */
    private fun applyAction(item: Any) {
        // Items that are not categories are ignored.
        val category = item as? Category ?: return
        val current = viewModel.uiState.value
        // With category A shown, choosing A again returns to DefaultAction. Choosing B switches to
        // B, and from DefaultAction choosing A shows A.
        viewModel.uiState.value =
            if (current is CategoryHolder && current.category == category) DefaultAction else CategoryHolder(category)
    }

    override fun onBindingCreated(binding: SearchGridBaseBinding) {
        binding.groups.installFocusRegion(
            PlaybackLevel.Y,
            120.dp,
        )
        val gridView = binding.gridView
        gridView.setSaveChildrenPolicy(1)
        // Focus entering the root layout goes through a FocusRequester starting at
        // DEFAULT_POSITION.
        val requester = FocusRequester(binding, DEFAULT_POSITION)
        binding.rootLayout.onGainFocus = requester
        gridView.adapter = SceneRowPresenter(
            RootTabsFragment.recycledViewPool,
            groupAdapter,
            liveRowSelector,
        )
        binding.groups.adapter = ItemBridgeAdapter(rowAdapter, null)
        binding.groups.setOnUnhandledKeyListener(KeyHandler(binding, 0))
        gridView.setWindowAlignment(2)
        gridView.setItemAlignmentOffsetPercent(50f)
        gridView.setWindowAlignmentOffsetPercent(50f)
        gridView.setOnUnhandledKeyListener(KeyHandler(binding, 1))
        binding.rootLayout.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        // Handle initial focus
        focusListener.onGlobalFocusChanged(null, null)
        gridView.itemAnimator = null
    }

    override fun onBackPressed(): Boolean {
        // Without a binding, back is not consumed.
        val view = binding ?: return false
        // Any exception, such as a failed view-holder cast, leaves back unconsumed.
        return runCatching {
            // From the category column, back moves focus to the grid and is consumed when
            // requestFocus succeeds.
            if (view.groups.hasFocus()) {
                view.gridView.requestFocus()
            } else {
                val currentColumn = view.gridView.selectedPosition
                // In single-column mode, first reset the selection inside the current row
                val isSelectedPosition = view.gridView.columnsCount == 1 && run {
                    val holder =
                        (view.gridView.findViewHolderForAdapterPosition(currentColumn) as ItemBridgeAdapter.ViewHolder).viewHolder as BoundViewHolder
                    val horizontalGrid = (holder.binding as HorizontalGridBaseBinding).horizontalGrid
                    if (horizontalGrid.selectedPosition > 0) {
                        horizontalGrid.setSelectedPosition(
                            0,
                        )
                        true
                    } else {
                        false
                    }
                }

                when {
                    isSelectedPosition -> {
                        true
                    }

                    // Otherwise, a grid selection past the first item jumps to the first one; at
                    // position 0, back is left to the caller.
                    currentColumn > 0 -> {
                        view.gridView.setSelectedPosition(0)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }.getOrDefault(false)
    }

    override fun onBindingDestroyed(binding: SearchGridBaseBinding) {
        try {
            // Failures while clearing the grid are only logged, so the focus listener below is
            // still removed.
            groupAdapter.clear()
            binding.gridView.removeAllViewsInLayout()
        } catch (e: Throwable) {
            Logger.error(throwable = e)
        }
        binding.rootLayout
            .viewTreeObserver
            .removeOnGlobalFocusChangeListener(focusListener)
    }

    /**
     * Initial focus goes to the category column rather than the grid.
     */
    override fun requestInitialFocus() {
        binding?.groups?.requestFocus()
    }
}
