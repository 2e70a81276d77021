/*
 * Shows the replay guide as two grids: the left one lists rows from epgRowsAdapter, and the right
 * one lists dates from dateRowsAdapter through DateHeaderPresenter. Loading reads the view model
 * on the main thread and then runs EpgPageJob with this fragment and that model. A date click goes
 * to selectDate, and selectedGroupState is shared with the date presenter so it can mark the
 * chosen day. A global focus listener copies whether the frame holds focus into isRefreshing; it
 * is attached when the binding is created and removed when the binding is destroyed.
 */
package app.replay

import android.view.ViewTreeObserver
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.home.HomeFragment
import app.home.Titled
import app.movie.Channel as StreamChannel
import app.movie.Epg as StreamProgram
import app.movie.Group
import app.ui.BindingFragment
import app.ui.Direction
import app.ui.binding.GridHeaderBaseBinding as FragmentEpgBinding
import app.ui.withMainContext
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class EpgFragment :
    BindingFragment<FragmentEpgBinding>(EpgBindingInflater), Titled {

    val viewModel: EpgViewModel by fragmentViewModel()
    /**
     * Stays 0 because nothing here writes it; it is exposed read-only as selectedIndex.
     */
    private val pageIndex = MutableStateFlow(0)
    private val loadingFlow = flowOf(false)
    val isRefreshing: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)

    private val selectedChannel = MutableStateFlow<StreamChannel?>(null)
    private val selectedProgram = MutableStateFlow<StreamProgram?>(null)
    private val focusRunnable = Runnable { requestContentFocus() }
    @JvmField val epgRowsAdapter = ArrayObjectAdapter()
    @JvmField val dateRowsAdapter = ArrayObjectAdapter()
    /** The day whose programmes the rows show; the first day of the guide until one is chosen. */
    @JvmField val selectedGroupState = MutableStateFlow<LocalDate?>(null)

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        // The guide's model, read on the main thread (StateValueGetter).
        @Suppress("UNCHECKED_CAST")
        val model = withMainContext(StateValueGetter(this, null) as suspend CoroutineScope.() -> EpgViewModel)
        scope.launch(Dispatchers.Main) { EpgPageJob(this@EpgFragment, model).run() }
    }

    override fun onBindingCreated(binding: FragmentEpgBinding) {
        // Focus that lands on the root is passed on to the date column.
        binding.rootLayout.onGainFocus = { binding.rightGrid.requestFocus() }
        val groups = binding.leftGrid
        // Only children that are on screen keep saved view state.
        groups.setSaveChildrenPolicy(BaseGridView.SAVE_ON_SCREEN_CHILD)
        val grid = binding.rightGrid
        grid.setSaveChildrenPolicy(BaseGridView.SAVE_ON_SCREEN_CHILD)
        binding.frame.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        // Runs the listener once so isRefreshing matches the current focus before any focus change
        // happens.
        focusListener.onGlobalFocusChanged(null, null)

        groups.adapter = TabsRowAdapter(
            HomeFragment.sharedViewPool,
            epgRowsAdapter,
            groupsPresenterSelector()
        )

        // With no item animator, row changes appear without animation.
        groups.itemAnimator = null
        // The focused row's midpoint (50%) is held at the window's midpoint (50%), using high-edge
        // alignment.
        groups.windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE
        groups.itemAlignmentOffsetPercent = 50.0f
        groups.windowAlignmentOffsetPercent = 50.0f

        grid.adapter = ItemBridgeAdapter(
            dateRowsAdapter,
            SinglePresenterSelector(
                DateHeaderPresenter(
                    onDateClick = {
                        selectDate(it)
                    },
                    selectedGroup = selectedGroupState,
                )
            )
        )
        // Leaving the date column to the left moves focus to the left grid; exits in other
        // directions do nothing here.
        grid.setOnExitListener { direction ->
            if (direction == Direction.Left) {
                binding.leftGrid.requestFocus()
            }
        }
    }

    override fun onBindingDestroyed(binding: FragmentEpgBinding) =
        with(binding) {
            // The listener added in onBindingCreated must be removed here, or it would stay on the
            // frame's tree observer after the views are gone.
            CollectionUtils.clearAdapter(leftGrid)
            CollectionUtils.clearAdapter(rightGrid)
            binding.frame.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        }

    override fun requestContentFocus() {
        // Does nothing while binding is null.
        binding?.rightGrid?.requestFocus()
    }

    override val selectedIndex: StateFlow<Int?> = pageIndex

    /**
     * Emits false once and then completes, so this page never reports that it is loading.
     */
    override val loading: Flow<Boolean?> = loadingFlow

    /**
     * Back presses are never consumed here.
     */
    override fun handleBack(): Boolean = false

    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        isRefreshing.value = binding?.frame?.hasFocus() == true
    }
}
