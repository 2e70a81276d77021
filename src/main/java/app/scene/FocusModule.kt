/*
 * Base fragment for a VOD category screen that pairs a row of group cards with a paged results
 * grid, both driven by coroutine flows. When the binding is created it sets up both leanback
 * grids, restarts the view model's result load for the category given in the "type" argument and
 * tracks grid focus through a global focus listener. onLoad then starts collectors on the default
 * dispatcher that feed the adapters and state flows declared here. Key listeners and
 * moveFocusToStart move selection and focus between the groups row and the grid. On teardown the
 * selected grid position goes into the view model's saved state and the focus listener is removed.
 */
package app.scene

import android.os.Build
import android.view.KeyEvent
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.rows.PagedObjectAdapter as PagingDataAdapter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.viewModelScope
import app.home.GridItemBridgeAdapter
import app.home.HomeFragment as RootTabsFragment
import app.home.Titled
import app.home.ui.ActionState
import app.home.ui.CardPresenter
import app.home.ui.CategoryHolder
import app.home.ui.ListState
import app.movie.dp
import androidx.leanback.widget.ItemBridgeAdapter as CardsBridgeAdapter
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.SearchGridBaseBinding
import app.ui.installFocusRegion
import app.ui.selectionFlow
import app.ui.withMainContext
import fr.selleren.atv.scenes.root.RootScreenState
import fr.selleren.atv.scenes.root.VodViewModel
import fr.selleren.atv.ui.recycler.presenters.BaseRowViewHolder
import app.movie.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.ui.binding.groups
import app.ui.binding.gridTitle

abstract class FocusModule : BindingFragment<SearchGridBaseBinding>(RootTvInflater), Titled {

    /**
     * Index of the current row; -1 means none has been reported yet.
     */
    override val currentRow = MutableStateFlow(-1)
    override val isLoading = MutableStateFlow(false)
    /**
     * Paging adapter that subscribeGroups feeds; it uses the row presenter and diff callback of
     * BaseRowViewHolder.
     */
    val gridPresenter = PagingDataAdapter(BaseRowViewHolder.cardPresenters, BaseRowViewHolder.cardDiff)
    val selectedItem = MutableStateFlow<Any?>(null)
    val gridHasFocus = MutableStateFlow(false)
    val rootState: RootScreenState by activityViewModels()
    /**
     * Display mode handed to the group CardPresenter; it starts as ListState.
     */
    val groupsDisplayMode = MutableStateFlow<ActionState>(ListState)
    val viewModel: VodViewModel by viewModels()
    val itemsAdapter = ArrayObjectAdapter()
    /**
     * Group cards send clicks to onGroupClicked and take their display mode from
     * groupsDisplayMode.
     */
    val groupsAdapter = ArrayObjectAdapter(CardPresenter({ group -> onGroupClicked(group) }, groupsDisplayMode))
    /**
     * Recomputes gridHasFocus on every focus change in the tree. The two views passed in are
     * ignored, so calling it with nulls just refreshes the value.
     */
    val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        gridHasFocus.value = binding?.gridView?.hasFocus() == true
    }

    /**
     * Reads the category type from the fragment arguments, with the typed getSerializable on API
     * 33 and later and a cast before that. A missing "type" key makes the !! throw, so the
     * fragment must be created with this argument.
     */
    val categoryType: app.movie.ContentType
        get() {
            val bundle = requireArguments()
            val type: app.movie.ContentType? = if (!bundle.containsKey("type")) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("type", app.movie.ContentType::class.java)
            } else {
                bundle.getSerializable("type") as app.movie.ContentType
            }
            return type!!
        }

    /**
     * Launches nine independent collectors on Dispatchers.Default; they run concurrently, so no
     * order among them is guaranteed.
     */
    override suspend fun onLoad(scope: CoroutineScope) {
        // viewModel and rootState are lazy delegates, so they are first touched on the main
        // thread, where ViewModelProvider expects to be used.
        val model = withMainContext {
            viewModel
        }
        // With no binding there are no grid selection events, and both grid collectors receive an
        // empty flow.
        val gridEvents = binding?.gridView?.selectionFlow() ?: emptyFlow()
        val items = model.items
        val state = withMainContext {
            rootState
        }
        scope.launch(Dispatchers.Default) { collectGridSelection(gridEvents) }
        scope.launch(Dispatchers.Default) { collectGroups() }
        scope.launch(Dispatchers.Default) { collectViewModel(model) }
        scope.launch(Dispatchers.Default) { collectItems(items) }
        scope.launch(Dispatchers.Default) { bindRootState(model, state) }
        scope.launch(Dispatchers.Default) { collectDisplayMode() }
        scope.launch(Dispatchers.Default) { collectFocusState() }
        scope.launch(Dispatchers.Default) { collectLoadingState() }
        scope.launch(Dispatchers.Default) { collectGridScroll(gridEvents) }
    }

    override fun onBindingCreated(binding: SearchGridBaseBinding) {
        binding.gridTitle.isVisible = false
        updateColumns(viewModel.uiState.value)

        // restart loading the results for this category
        val model = viewModel
        val type = categoryType
        // Cancelling the previous job keeps at most one loadResults running for this view model
        // when the view is recreated. The new job lives in viewModelScope, so it can outlast this
        // binding.
        model.fetchJob?.cancel()
        model.fetchJob = model.viewModelScope.launch(Dispatchers.Default) {
            model.loadResults(type)
        }

        val groups = binding.groups
        groups.installFocusRegion(PlaybackLevel.Y, 120.dp)
        // The grid takes its views from the pool shared with RootTabsFragment, and the bridge
        // adapter is given the same pool.
        val sharedPool = RootTabsFragment.recycledViewPool
        val grid = binding.gridView
        grid.setRecycledViewPool(sharedPool)
        // Only on-screen children save their view state.
        grid.setSaveChildrenPolicy(BaseGridView.SAVE_ON_SCREEN_CHILD)
        binding.rootLayout.onGainFocus = { }
        grid.adapter = GridItemBridgeAdapter(sharedPool, itemsAdapter, BaseRowViewHolder.rowSelector)
        groups.adapter = ItemBridgeAdapter(groupsAdapter, null)
        // Handles keys the groups column leaves unhandled: right moves focus to the grid, and up
        // may move focus to the first group card.
        groups.setOnUnhandledKeyListener { event ->
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right of the category column is the grid.
                    binding.gridView.requestFocus()
                    return@setOnUnhandledKeyListener true
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Acts only when focus is in a grid item rather than in the groups row.
                    if (!binding.groups.hasFocus() && binding.gridView.focusedChild != null) {
                        val selected = binding.gridView.selectedPosition
                        // With no group cards to move to, the grid's selection is set again and
                        // the key consumed, so focus stays where it is.
                        if (binding.groups.childCount == 0) {
                            binding.gridView.selectedPosition = selected
                            return@setOnUnhandledKeyListener true
                        }
                        // If the first card refuses focus, the key falls through to the false
                        // below.
                        if (binding.groups.getChildAt(0).requestFocus()) {
                            return@setOnUnhandledKeyListener true
                        }
                    }
                }
            }
            false
        }
        // Selected items are aligned by their midpoint to the middle of the window.
        grid.windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE
        grid.setItemAlignmentOffsetPercent(50f)
        grid.windowAlignmentOffsetPercent = 50f
        // The grid leaves every unhandled key to normal dispatch.
        grid.setOnUnhandledKeyListener { _ -> false }

        val viewTreeObserver = binding.rootLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        // Seeds gridHasFocus with the current state, since otherwise the listener only runs on the
        // next focus change.
        focusListener.onGlobalFocusChanged(null, null)
        // With no item animator, changes show up without animation.
        grid.itemAnimator = null
    }

    /**
     * Steps selection back toward the first item, one level per call, and reports whether anything
     * moved. Example in list mode at row 3 with that row's inner position 4: the first call sets
     * the inner position to 0, the second selects row 0 and the third returns false. Any failure,
     * such as a holder of another type, gives false.
     */
    override fun moveFocusToStart(): Boolean {
        val binding = binding ?: return false
        return kotlin.runCatching {
            // From the groups row, the first step is just moving focus into the grid.
            if (binding.groups.hasFocus()) {
                return@runCatching binding.gridView.requestFocus()
            }
            val grid = binding.gridView
            val currentItem = grid.selectedPosition
            // One column means list mode, where each row holds its own horizontal grid.
            if (grid.columnsCount == 1) {
                val holder = grid.findViewHolderForAdapterPosition(currentItem) as ItemBridgeAdapter.ViewHolder
                val rowBinding = (holder.viewHolder as BaseRowViewHolder<*>).binding as HorizontalGridBaseBinding
                if (rowBinding.horizontalGrid.selectedPosition > 0) {
                    rowBinding.horizontalGrid.selectedPosition = 0
                    return@runCatching true
                }
            }
            if (currentItem > 0) {
                grid.selectedPosition = 0
                return@runCatching true
            } else {
                return@runCatching false
            }
        }.getOrDefault(false)
    }

    override fun onBindingDestroyed(binding: SearchGridBaseBinding) {
        // Stores the grid position in the view model's saved state so it outlives this view.
        viewModel.savedStateHandle["selected_grid_pos"] = binding.gridView.selectedPosition
        // Removes the listener added in onBindingCreated, so gridHasFocus stops updating once the
        // view is gone.
        binding.rootLayout.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
    }

    override fun requestInitialFocus() {
        binding?.groups?.requestFocus()
    }

    /**
     * CategoryHolder gives five columns with 48dp side padding, and ListState gives one column
     * with no padding. Any other state clears the padding but keeps the current column count; for
     * example, leaving CategoryHolder for another state keeps 5 columns with zero padding.
     */
    fun updateColumns(state: ActionState) {
        val binding = binding ?: return
        val isGrid = state is CategoryHolder
        val padding = if (isGrid) resolveInt(48.dp) else 0
        val grid = binding.gridView
        grid.setPadding(padding, grid.paddingTop, if (isGrid) resolveInt(48.dp) else 0, grid.paddingBottom)
        if (isGrid) {
            grid.setNumColumns(5)
        } else if (state == ListState) {
            grid.setNumColumns(1)
        }
    }

    /**
     * A category card was chosen: its titles show as a grid; chosen again, the tab goes back to a
     * row per category.
     */
    fun onGroupClicked(group: Any) {
        val category = group as? Category ?: return
        val current = viewModel.uiState.value
        viewModel.uiState.value =
            if (current is CategoryHolder && current.category == category) ListState else CategoryHolder(category)
    }

    /** The focused position of the grid is the current row. */
    private suspend fun collectGridSelection(events: kotlinx.coroutines.flow.Flow<Int>) {
        events.collect { position -> currentRow.value = position }
    }

    /** The categories show as cards in the groups row. */
    private suspend fun collectGroups() {
        val model = withMainContext { viewModel }
        model.categories.collect { categories -> withMainContext { groupsAdapter.setItems(categories, null) } }
    }

    /** The view model's loading state is the page's. */
    private suspend fun collectViewModel(model: VodViewModel) {
        model.loading.collect { loading -> isLoading.value = loading }
    }

    /**
     * The grid shows the category rows, or the pages of the chosen category's titles; the grid's
     * adapter follows what it shows.
     */
    private suspend fun collectItems(items: kotlinx.coroutines.flow.Flow<Any>) {
        items.collectLatest { content ->
            if (content is androidx.paging.PagingData<*>) {
                withMainContext {
                    val grid = binding?.gridView
                    if (grid != null && grid.adapter?.let { it is GridItemBridgeAdapter } != false) {
                        grid.adapter = CardsBridgeAdapter(gridPresenter)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                subscribeGroups(content as androidx.paging.PagingData<Any>)
            } else {
                withMainContext {
                    val grid = binding?.gridView
                    if (grid != null && grid.adapter !is GridItemBridgeAdapter) {
                        grid.adapter = GridItemBridgeAdapter(RootTabsFragment.recycledViewPool, itemsAdapter, BaseRowViewHolder.rowSelector)
                    }
                    itemsAdapter.setItems(content as List<*>, null)
                }
            }
        }
    }

    /** The tab reads its categories again when the library changes. */
    private suspend fun bindRootState(model: VodViewModel, state: RootScreenState) {
        val type = withMainContext { categoryType }
        state.libraryChanges.collectLatest { model.loadResults(type) }
    }

    /** The groups row and the grid's columns follow the display (rows, or one category's grid). */
    private suspend fun collectDisplayMode() {
        val model = withMainContext { viewModel }
        model.uiState.collect { state ->
            groupsDisplayMode.value = state
            withMainContext {
                updateColumns(state)
                val title = binding?.gridTitle
                title?.isVisible = state is CategoryHolder
                title?.text = (state as? CategoryHolder)?.category?.name
            }
        }
    }

    /** Focus leaving the grid forgets its selected item. */
    private suspend fun collectFocusState() {
        gridHasFocus.collect { focused -> if (!focused) selectedItem.value = null }
    }

    /** The first load ends the page's loading state. */
    private suspend fun collectLoadingState() {
        val model = withMainContext { viewModel }
        model.loading.collect { loading -> if (!loading) isLoading.value = false }
    }

    /** The item at the grid's selected position is the selected item. */
    private suspend fun collectGridScroll(events: kotlinx.coroutines.flow.Flow<Int>) {
        events.collect { position ->
            selectedItem.value = withMainContext {
                val adapter = binding?.gridView?.adapter
                when (adapter) {
                    is GridItemBridgeAdapter -> itemsAdapter.takeIf { position in 0 until it.size() }?.get(position)
                    else -> gridPresenter.takeIf { position in 0 until it.size() }?.get(position)
                }
            }
        }
    }
}
