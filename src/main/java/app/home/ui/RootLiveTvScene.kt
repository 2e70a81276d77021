package app.home.ui

import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.home.RootTabsFragment
import app.home.SceneRowPresenter
import app.home.Titled
import app.flow.FocusChangeListener
import app.logging.Logger
import app.movie.Checks
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.ViewHelpers
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.SearchGridBaseBinding
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import fr.selleren.atv.ui.recycler.presenters.BaseRowViewHolder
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

class RootLiveTvScene : BindingFragment<SearchGridBaseBinding>(RootTvInflater), Titled {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val retryTrigger = MutableStateFlow<Any?>(null)

    private val isFocusLocked = MutableStateFlow(false)

    private val viewModel: RootLiveTvViewModel by viewModels({ requireParentFragment() })

    private val columnCountState = MutableStateFlow(0)

    private val isLoading = MutableStateFlow(false)
    private val rows = MutableStateFlow<BaseAction>(DefaultAction)

    private val groupAdapter = ArrayObjectAdapter()
    private val rowAdapter = ArrayObjectAdapter(ActionHandler({ ViewHelpers.applyAction(this, it) }, rows))
    private val focusListener = FocusChangeListener(this, 2)

    override val loading: Flow<Boolean>
        get() = isLoading

    override val columnCount: StateFlow<Int>
        get() = columnCountState

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        val service = ViewHelpers.withMainContext {
            viewModel
        }
        val items = binding?.gridView?.let { ViewHelpers.observeItems(it) } ?: emptyFlow()

        coroutineScope.launch (Dispatchers.Default){
            binding?.gridView?.let { view ->
                val counts = items.toCountFlow()
                combine(counts, view.columnCountFlow) { count, colCount ->
                    count / ceil(count.toFloat() / colCount).toInt()
                }.collectLatest { columnCountState.value = it }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            val service = ViewHelpers.withMainContext {
                viewModel
            }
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
            service.loadingState.collect {
                if (it == PlayerState.STOPPED) {
                    activity?.let { activity ->
                        isFocusLocked.value = false
                        activity.inputLocked = false
                    }
                }
            }
        }

        coroutineScope.launch (Dispatchers.Default) {
            activityViewModel.lockedState.startWithDistinct {
                val lockedState = it != LockState.UNLOCKED
                if (isFocusLocked.value != lockedState) {
                    isFocusLocked.value = lockedState
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            isFocusLocked.collect { locked ->
                ViewHelpers.withMainContext {
                    binding?.gridView?.isFocusable = !locked
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            rows.collect {
                ViewHelpers.withMainContext {
                    rowAdapter.notifyArrayItemRangeChanged(0, rowAdapter.size())
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            items.collect {
                ViewHelpers.withMainContext {
                    binding?.gridView?.invalidateItemDecorations()
                }
            }
        }
    }

    override fun onBindingCreated(binding: SearchGridBaseBinding) {
        ViewHelpers.addFocusDecoration(
            binding.groups,
            PlaybackLevel.Y,
            Checks.scale(120),
        )
        val gridView = binding.gridView
        gridView.setSaveChildrenPolicy(1)
        val requester = FocusRequester(binding, DEFAULT_POSITION)
        binding.rootLayout.setOnGainFocus(requester)
        gridView.adapter = SceneRowPresenter(
            RootTabsFragment.sceneLockA,
            groupAdapter,
            com.bumptech.glide.g_2.b(),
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
        val view = binding ?: return false
        return runCatching {
            if (view.groups.hasFocus()) {
                view.gridView.requestFocus()
            } else {
                val currentColumn = view.gridView.selectedPosition
                // In single-column mode, first reset the selection inside the current row
                val isSelectedPosition = view.gridView.columnsCount == 1 && run {
                    val holder =
                        (view.gridView.findViewHolderForAdapterPosition(currentColumn) as ItemBridgeAdapter.ViewHolder).viewHolder as BaseRowViewHolder<*>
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
            groupAdapter.clear()
            binding.gridView.removeAllViewsInLayout()
        } catch (e: Throwable) {
            com.bumptech.glide.e_2.B0(Logger, null, null, e, 3)
        }
        binding.rootLayout
            .viewTreeObserver
            .removeOnGlobalFocusChangeListener(focusListener)
    }

    override fun requestInitialFocus() {
        binding?.groups?.requestFocus()
    }
}
