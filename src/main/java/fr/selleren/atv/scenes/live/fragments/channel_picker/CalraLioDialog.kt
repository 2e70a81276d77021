/*
 * A dialog for editing the channel list of one group, saved when it closes. newInstance must set
 * the group first. onLoad waits for it, loads the group's current channels into selectedChannels,
 * and keeps both grids updated from three flows. Clicking a channel toggles it in
 * selectedChannels, which redraws the channel grid. Clicking a group row sets filterState, which
 * observeChannels receives. onDismiss saves the selection in a scope that outlives the dialog.
 */
package fr.selleren.atv.scenes.live.fragments.channel_picker

import android.content.DialogInterface
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import app.ui.lifecycleScope as appScope
import app.ui.BindingDialogFragment
import app.data.ChannelEpgQueryDao as CategoryRepository
import app.data.ChannelEpgQueryDao
import app.data.ChannelEpgQueryDao as ChannelsFetch
import app.movie.UserGroup
import app.movie.dimen as dp
import app.ui.binding.TabsGridBase
import app.di.inject
import app.data.ChannelEpgQueryDao as ItemLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalraLioDialog : BindingDialogFragment<TabsGridBase>(ChannelPickerInflater)
{
    /**
     * Null until newInstance assigns it, so onLoad suspends until a group exists.
     */
    private val selectedChannel = MutableStateFlow<UserGroup?>(null)
    private val viewModel: ChannelsFetch by inject()
    private val pickerViewModel: CategoryRepository by inject()
    private val optionsViewModel: ChannelEpgQueryDao by inject()
    private val epgViewModel: ItemLoader by inject()
    /**
     * Set by group-row clicks and passed to observeChannels as its filter input.
     */
    private val filterState = MutableStateFlow<Any?>(null)

    private val channelAdapter = ArrayObjectAdapter()
    private val programAdapter = ArrayObjectAdapter()
    /**
     * Shared with ChannelPresenter for drawing selection state. Each toggle replaces the list
     * rather than mutating it, so every change emits.
     */
    private val selectedChannels = MutableStateFlow<List<Any>>(emptyList())

    override suspend fun onLoad(scope: CoroutineScope)
    {
        // A dialog built without newInstance would suspend here for good.
        val channel = selectedChannel.filterNotNull().first()
        // A failed fetch starts the edit from an empty selection instead of failing the load.
        selectedChannels.value = pickerViewModel.fetch(channel).getOrElse { emptyList() }

        val channels = viewModel.observeChannels(filterState)
        val items = epgViewModel.items
        // Drops null emissions and hides the group being edited from the group rows.
        val groupRows = items.filterNotNull().map { groups ->
            groups.filter { it != selectedChannel.value }
        }
        val filtered = selectedChannels

        // Collection runs on Default, but adapter updates switch to Main because they notify
        // attached views.
        scope.launch(Dispatchers.Default)
        {
            channels.collect { list ->
                withContext(Dispatchers.Main) { channelAdapter.setItems(list, null) }
            }
        }
        scope.launch(Dispatchers.Default)
        {
            groupRows.collect { rows ->
                withContext(Dispatchers.Main) { programAdapter.setItems(rows, null) }
            }
        }
        scope.launch(Dispatchers.Default)
        {
            filtered.collect {
                withContext(Dispatchers.Main) {
                    // The items are unchanged. Every row is rebound so presenters redraw their
                    // selected state; with 12 channels, that is positions 0 through 11.
                    channelAdapter.notifyArrayItemRangeChanged(0, channelAdapter.size())
                }
            }
        }
    }

    override fun onDialogCreated(binding: TabsGridBase, dialog: androidx.activity.ComponentDialog)
    {
        with(binding.channelsGrid)
        {
            setAdapter(
                ItemBridgeAdapter(
                    channelAdapter,
                    SinglePresenterSelector(
                        ChannelPresenter(
                            { channel ->
                                // Toggle the clicked channel in the current selection
                                val current = selectedChannels.value
                                // With current [A, B], clicking B gives [A], and clicking C gives
                                // [A, B, C].
                                selectedChannels.value =
                                    if (channel in current) current - channel else current + channel
                            },
                            selectedChannels
                        )
                    )
                )
            )
            setVerticalSpacing(resourceHelper.toRoundedPx(dp(8)))
        }
        with(binding.groupsGrid)
        {
            setAdapter(
                ItemBridgeAdapter(
                    programAdapter,
                    SinglePresenterSelector(GroupPresenter { group -> filterState.value = group })
                )
            )
        }
    }

    override fun onDismiss(di: DialogInterface)
    {
        // The selection is snapshotted here, so the save uses the list as it stood at dismissal.
        val channels = selectedChannels.value
        // Without a group there is nothing to save, and super.onDismiss is skipped.
        val entry = selectedChannel.value ?: return dismiss()

        // Persist the edited channel list of the group outside the dialog's lifecycle
        appScope.launch(Dispatchers.Default)
        {
            // Runs in appScope so the save is not cancelled along with the dialog's own scope.
            optionsViewModel.save(entry, channels)
        }
        super.onDismiss(di)
    }

    companion object {
        /** The picker of the channels of the user group [group]. */
        @JvmStatic
        fun newInstance(group: UserGroup): CalraLioDialog = CalraLioDialog().apply { selectedChannel.value = group }
    }
}
