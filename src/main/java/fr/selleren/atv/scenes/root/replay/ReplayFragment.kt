package fr.selleren.atv.scenes.root.replay

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.leanback.widget.c0_2
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.ViewHelpers
import com.bumptech.glide.g_2
import app.data.ChannelEpgQueryDao
import databinding.GroupsGridBinding
import databinding.ReplayRowBinding
import di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import presenter.BindingViewHolder
import replayui.ActionResultCollector
import app.replay.ReplayBindingInflater
import app.replay.GroupListAdapter
import rows.ItemStyle
import rows.RootTabContent
import sources.ReplayGroupsSource
import util.dp

class ReplayFragment : BindingFragment<GroupsGridBinding>(ReplayBindingInflater), RootTabContent {

    private val selectedIndex = MutableStateFlow(-1)
    private val loading = MutableStateFlow(false)
    private val searchQuery = MutableStateFlow<String?>(null)

    private val replayViewModel: ChannelEpgQueryDao by inject()
    private val replayGroupsSource: ReplayGroupsSource by inject()

    override val selectedPosition: StateFlow<Int>
        get() = selectedIndex

    override val isLoading: Flow<Boolean>
        get() = loading

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)

        val groups = replayGroupsSource.groups.mapLatest { groups ->
            loading.value = false
            groups
        }
        val selection = searchQuery.mapLatest { query ->
            query?.also { loading.value = true }
        }.filterNotNull()

        scope.launch(Dispatchers.Main) {
            selectedIndex.collect { index ->
                if (index >= 0) binding?.groups?.selectedPosition = index
            }
        }
        scope.launch(Dispatchers.Main) {
            groups.collect { items -> previewAdapter.setItems(items, null) }
        }
        scope.launch(Dispatchers.Main) {
            selection.collect {
                rowsAdapter.clear()
                loading.value = false
            }
        }
    }

    private val rowsAdapter = ArrayObjectAdapter()
    private val previewAdapter = ArrayObjectAdapter()

    override fun onBindingCreated(binding: GroupsGridBinding) {
        ViewHelpers.setFadingEdge(binding.grid, PlaybackLevel.Y, dp(120))

        binding.groups.saveChildrenPolicy = 0
        binding.grid.saveChildrenPolicy = 1

        binding.root.onGainFocus = {
            binding.groups.requestFocus()
        }

        binding.grid.onExitListener = {
            binding.groups.requestFocus()

            true
        }
        binding.groups.onExitListener = {
            binding.grid.requestFocus()

            true
        }

        binding.groups.adapter = GroupListAdapter(ItemStyle.GROUP, previewAdapter, g_2.b())

        binding.grid.adapter = ItemBridgeAdapter(
            rowsAdapter,
            SinglePresenterSelector(
                ActionResultCollector({
                    searchQuery.value = it
                }, searchQuery)
            )
        )
    }

    override val handleBack: Boolean
        get() {
            val binding = this.binding ?: return false
            return runCatching {
                if (binding.grid.hasFocus()) {
                    return@runCatching binding.groups.requestFocus()
                }

                val selectedSelectableGroup =
                    binding.groups.selectedPosition

                // A single column shows the rows inline; reset the row's own selection first
                if (binding.groups.columnsCount == 1) {
                    val holder = binding.groups.H(selectedSelectableGroup) as c0_2
                    val rowHolder = holder.R as BindingViewHolder<ReplayRowBinding>
                    if (rowHolder.binding.items.selectedPosition > 0) {
                        rowHolder.binding.items.selectedPosition = 0

                        return@runCatching true
                    }
                }

                if (selectedSelectableGroup > 0) {
                    binding.groups.selectedPosition = 0

                    return@runCatching true
                }

                return@runCatching false
            }.getOrDefault(false)
        }

    override fun onTabDeselected() {}
}
