/*
 * Shows the replay screen as a groups list beside a grid, with loading and binding handed to
 * ReplayTabContent. onLoad starts content loading, copies each non-negative selectedIndex onto the
 * groups list, and runs collectReplayGrid for this fragment. Binding callbacks pass the binding to
 * content and route focus: gaining focus goes to groups, and leaving groups to the right goes to
 * the grid. handleBack first moves focus from the grid to groups, then resets the group selection
 * to the first entry.
 */
package fr.selleren.atv.scenes.root.replay

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.BindingFragment
import app.data.ChannelEpgQueryDao
import app.ui.binding.GroupsGridBase as GroupsGridBinding
import app.di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.replay.ReplayBindingInflater
import app.replay.ReplayTabContent
import app.replay.collectReplayGrid
import app.ui.Direction

class ReplayFragment : BindingFragment<GroupsGridBinding>(ReplayBindingInflater) {

    /**
     * Starts at -1, which the collector in onLoad ignores, so the groups list keeps its own
     * position until a non-negative index arrives.
     */
    @JvmField val selectedIndex = MutableStateFlow(-1)
    @JvmField val loading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow<Any?>(null)

    val replayViewModel: ChannelEpgQueryDao by inject()

    /** The channels of the chosen group (AdapterItemsUpdater) and the groups (ReplayListUpdate). */
    @JvmField val rowsAdapter = ArrayObjectAdapter()
    @JvmField val previewAdapter = ArrayObjectAdapter()
    private val content = ReplayTabContent(this)

    /**
     * Read-only views of the mutable flows, for callers that should not write them.
     */
    val selectedPosition: StateFlow<Int>
        get() = selectedIndex

    val isLoading: Flow<Boolean>
        get() = loading

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)

        content.load(scope)

        scope.launch(Dispatchers.Main) {
            // Runs on Main because it writes view state; if no binding exists, the null checks
            // skip the write.
            selectedIndex.collect { index ->
                if (index >= 0) binding?.groups?.selectedPosition = index
            }
        }
        scope.launch(Dispatchers.Main) { collectReplayGrid(this@ReplayFragment) }
    }


    override fun onBindingCreated(binding: GroupsGridBinding) {
        content.bind(binding)

        binding.groups.saveChildrenPolicy = 0
        binding.grid.saveChildrenPolicy = 1

        binding.root.onGainFocus = {
            binding.groups.requestFocus()
        }

        binding.groups.setOnExitListener { direction ->
            if (direction == Direction.Right) binding.grid.requestFocus()
        }
    }

    override fun onBindingDestroyed(binding: GroupsGridBinding) {
        content.unbind(binding)
    }

    val handleBack: Boolean
        get() {
            val binding = this.binding ?: return false
            // Any exception from a focus or selection call becomes false through getOrDefault.
            return runCatching {
                if (binding.grid.hasFocus()) {
                    return@runCatching binding.groups.requestFocus()
                }

                val selectedSelectableGroup =
                    binding.groups.selectedPosition

                // With group 3 selected, back selects group 0 and returns true; at group 0 it
                // returns false, leaving the back press to the caller.
                if (selectedSelectableGroup > 0) {
                    binding.groups.selectedPosition = 0

                    return@runCatching true
                }

                return@runCatching false
            }.getOrDefault(false)
        }

    fun onTabDeselected() {}
}
