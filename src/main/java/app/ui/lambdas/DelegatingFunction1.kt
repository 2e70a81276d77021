/*
 * Dispatches one-argument callbacks by an integer index, and each case casts its argument and the
 * captured target to the types that case expects. Related cases share helper methods: error
 * completion goes through handleError, selection state through applySelected, group values through
 * forwardValue, and D-pad directions through onDirectionKey. Each helper switches on the same
 * index again to pick its target's behavior. Cases that return Unit act only through side effects
 * on the target, while the others return a Boolean result or a new object. If the index and the
 * target type don't match, the cast fails with a ClassCastException.
 */
package app.ui.lambdas

import android.graphics.Color
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import async.CancellableJob

import bindings.ChannelsGroupsBinding
import bindings.LabelItemBinding
import bindings.NameItemBinding
import bindings.ProgressItemBinding
import bindings.RootLayoutBinding
import bindings.SearchLayoutBinding
import bindings.TabsBinding
import bindings.TitleItemBinding
import bindings.TitleSubtitleBinding

import cache.DiskCache

import dialogs.EpgChannelGroupDialogViewModel

import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog
import fr.selleren.atv.scenes.live.fragments.top_pane.OtherSourcesFragment
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import fr.selleren.atv.scenes.root.replay.ReplayFragment
import fr.selleren.atv.scenes.settings.HomeUiPage

import guide.DateSelectionFragment
import guide.PostedAction
import guide.TimePickerDialogFragment

import java.time.LocalDate
import java.util.concurrent.CancellationException

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import livetv.TopPaneState

import menu.MenuItem

import app.movie.Category
import app.movie.Channel
import app.movie.Group

import app.ui.Direction

import panes.EpgChannelsListFragmentDialogRef
import panes.EpgTopPaneFragmentRef

import rootlive.RootLiveTvFragment
import rootlive.RootLiveTvUiState

import tasks.CompletionTarget
import tasks.JobHolder

import timetable.EpgTimetableListState
import timetable.EpgTimetableRowData

import views.IndexedCallback
import views.ViewNames

import work.JobFuture

/**
 * Shared [Function1] implementation: [index] selects which lambda body runs,
 * [target] is the object that lambda captured.
 */
class DelegatingFunction1(
    val target: Any?,
    val index: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any index not listed here falls to the final branch, which treats the argument as a
        // MenuItem, so index 28 would run the HomeUiPage menu case.
        return when (index) {
            0 -> {
                val throwable = p1 as Throwable?
                handleError(throwable)
                Unit
            }
            1 -> {
                // Returns true when the name of the entry's view is in the captured collection, so
                // this case can act as a filter over a map of views.
                val entry = p1 as Map.Entry<*, *>
                (target as Iterable<*>).contains(ViewNames.nameOf(entry.value as View))
            }
            2 -> {
                val key = p1 as String
                with(target as EpgTimetableListState) {
                    // Gathers the row keys that are already shown: the visible rows of every row
                    // group plus the base rows.
                    val hiddenRow = rowGroups.value.values.flatMap { it.visibleRows } + baseRows
                    // The key passes only if it is in neither that set nor the extra rows; for
                    // example, key "a" with extraRows ["a"] gives false.
                    !(extraRows.value + hiddenRow).contains(key)
                }
            }
            3 -> {
                // Wraps the captured view model and the row into a callback object with its own
                // index 1 instead of doing the work here.
                IndexedCallback(1, target as EpgChannelGroupDialogViewModel, p1 as EpgTimetableRowData)
            }
            4 -> {
                // Ignores the argument and reports only whether the captured target is null.
                target == null
            }
            5, 6, 7 -> {
                val throwable = p1 as Throwable?
                handleError(throwable)
                Unit
            }
            8 -> {
                // Marks the cache as having had a write failure; the argument is never read, so
                // any value sets the flag.
                with(target as DiskCache) { this.hasWriteErrors = true }
                Unit
            }
            9, 12, 27 -> {
                val group = p1 as Group
                forwardValue(group)
                Unit
            }
            10, 14, 15, 17, 21, 23 -> {
                val isSelected = p1 as Boolean
                applySelected(isSelected)
                Unit
            }
            11, 16, 18, 19, 20, 26 -> {
                val direction = p1 as Direction
                onDirectionKey(direction)
                Unit
            }
            13 -> {
                val channel = p1 as Channel
                // Compares channels by identifier, not by object identity, so a different instance
                // of the same channel still matches.
                channel.identifier == (target as Channel).identifier
            }
            22 -> {
                with(target as SearchLayoutBinding) {
                    // Moves focus back to the top bar only when the inner search field doesn't
                    // hold it, so an active search field keeps focus.
                    if (!(innerSearch.hasFocus())) {
                        topBar.requestFocus()
                    }
                }
                Unit
            }
            24 -> {
                val uiState = p1 as RootLiveTvUiState
                with((target as RootLiveTvFragment).viewModel.value as RootLiveTvViewModel) {
                    // Pushes the new state into the fragment's lazily obtained view model, so
                    // observers of uiState receive it.
                    this.uiState.value = uiState
                    Unit
                }
            }
            25 -> {
                val param = p1 as LocalDate
                with(target as DateSelectionFragment) {
                    // LocalDate.MIN works as a sentinel that asks for the time picker instead of a
                    // real date; any other date is stored as the selection.
                    if (param == LocalDate.MIN) {
                        val channel = currentChannel
                        val fragmentManager = this.childFragmentManager
                        val channelId = channel.identifier
                        TimePickerDialogFragment().apply {
                            // Passes the current channel's identifier to the picker, and showing
                            // it through childFragmentManager ties it to this fragment.
                            arguments = bundleOf("channel_id" to channelId)
                            show(fragmentManager, "Time picker")
                        }
                    } else {
                        selectedGroupState.value = param
                    }
                    Unit
                }
            }
            else -> {
                val item = p1 as MenuItem
                with(target as HomeUiPage) {
                    // Runs the selection on the main dispatcher inside viewModelScope, so the work
                    // is cancelled when that scope ends.
                    viewModelScope.launch(Dispatchers.Main) { onItemSelected(item) }
                    Unit
                }
            }
        }
    }

    /**
     * A null throwable means the work ended without an error; each index then completes, cancels
     * or cleans up its own kind of target.
     */
    fun handleError(throwable: Throwable?) {
        when (index) {
            0 -> {
                // Only a real error replaces the store state, but the active-file entry below is
                // removed in both cases.
                if (throwable != null) {
                    (target as FileDataStore).state.value = FinalState(throwable)
                }
                val store = target as FileDataStore
                // Removes the path under the shared lock, so this is serialized with any other
                // code that holds FileDataStore.activeFilesLock.
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            // Cancels the holder's job with no cause, whatever throwable arrived.
            5 -> {
                ((target as JobHolder).job as CancellableJob).cancel(null)
            }
            // Completes the target with null whether or not there was an error.
            6 -> {
                (target as CompletionTarget).complete(null)
            }
            else -> {
                val future = target as JobFuture
                // Without an error the future must already be done; require throws
                // IllegalArgumentException if it isn't.
                if (throwable == null) {
                    require(future.underlying.isDone)
                } else if (throwable is CancellationException) {
                    // Cancellation is passed on by cancelling the underlying future instead of
                    // storing an exception.
                    future.underlying.cancel(true)
                } else {
                    // Other errors are unwrapped one level, so a wrapper around an IOException
                    // makes the future fail with the IOException itself.
                    future.underlying.setException(throwable.cause ?: throwable)
                }
            }
        }
    }

    /**
     * Index 23 has no branch of its own and runs the final ProgressItemBinding case.
     */
    fun applySelected(isSelected: Boolean) {
        when (index) {
            10 -> (target as LabelItemBinding).labelView.isSelected = isSelected
            14 -> (target as NameItemBinding).nameView.isSelected = isSelected
            15 -> {
                with(target as TitleSubtitleBinding) {
                    titleView.isSelected = isSelected
                    subtitleView.isSelected = isSelected

                    // Selected titles lose their shadow (radius 0, transparent); unselected titles
                    // get a black shadow of radius 16 centred under the text.
                    val size = if (isSelected) 0f else 16f
                    val color = if (isSelected) Color.TRANSPARENT else Color.BLACK
                    titleView.setShadowLayer(size, 0f, 0f, color)
                }
            }
            17 -> (target as TitleItemBinding).titleView.isSelected = isSelected
            // Animates the tabs to half opacity when deselected and back to full opacity when
            // selected.
            21 -> (target as TabsBinding).tabsView.animate().alpha(if (isSelected) 1f else 0.5f).start()
            else -> {
                with(target as ProgressItemBinding) {
                    subtitleView.isSelected = isSelected
                    // The progress bar is hidden in both states, not only when deselected.
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Any index other than 9 and 12, which from invoke means 27, writes the group into the
     * ReplayFragment search query.
     */
    fun forwardValue(group: Group) {
        when (index) {
            9 -> {
                // The target is a Lazy, so reading value may create the view model on first use.
                val viewModel = (target as Lazy<*>).value as LiveTvViewModel
                viewModel.selectedGroup.value = group
            }
            // This case needs the group to be a Category; any other Group throws
            // ClassCastException here.
            12 -> (target as CalraLioDialog).channelAdapter.value = group as Category
            else -> (target as ReplayFragment).searchQuery.value = group
        }
    }

    /**
     * Directions that a case doesn't list do nothing; index 26 reaches the final RootLayoutBinding
     * branch.
     */
    fun onDirectionKey(direction: Direction) {
        when (index) {
            11 -> {
                (target as ChannelEpgDialog).apply {
                    when (direction) {
                        // Keeps the page at zero or above, so Left on page 0 stays on page 0.
                        Direction.Left -> this.pageIndex.value = maxOf(pageIndex.value - 1, 0)
                        Direction.Right -> {
                            // The last page index is the number of filter keys minus one, so with
                            // 3 keys Right on page 2 stays on page 2.
                            val totalPages = filterState.value.keys.size - 1
                            this.pageIndex.value = minOf(pageIndex.value + 1, totalPages)
                        }
                        else -> Unit
                    }
                }
            }
            16 -> {
                (target as ChannelsGroupsBinding).apply {
                    when (direction) {
                        // Left sends focus to the channels grid and Right to the groups grid.
                        Direction.Left -> channelsGrid.requestFocus()
                        Direction.Right -> groupsGrid.requestFocus()
                        else -> Unit
                    }
                }
            }
            18 -> {
                (target as EpgTopPaneFragmentRef).apply {
                    when (direction) {
                        Direction.Down -> {
                            // activityViewModels returns the activity-scoped instance, so Down
                            // clears the top pane in the LiveTvViewModel shared with the other
                            // fragments.
                            val viewModel: LiveTvViewModel by activityViewModels()
                            viewModel.topPane.value = TopPaneState.None
                        }
                        else -> { }
                    }
                }
            }
            19 -> {
                (target as OtherSourcesFragment).apply {
                    when (direction) {
                        Direction.Down -> {
                            // Same as index 18: Down clears the shared top pane state.
                            val viewModel: LiveTvViewModel by activityViewModels()
                            viewModel.topPane.value = TopPaneState.None
                        }
                        else -> { }
                    }
                }
            }
            20 -> {
                (target as EpgChannelsListFragmentDialogRef).apply {
                    when (direction) {
                        Direction.Down -> {
                            // Same as index 18, for the channel list dialog.
                            val viewModel: LiveTvViewModel by activityViewModels()
                            viewModel.topPane.value = TopPaneState.None
                        }
                        else -> { }
                    }
                }
            }
            else -> {
                (target as RootLayoutBinding).apply {
                    when (direction) {
                        // Posting defers the actions to a later pass of the UI thread instead of
                        // running them inside this key callback; Right posts action 1 and Up posts
                        // action 2.
                        Direction.Right -> rootLayout.post(PostedAction(this, 1))
                        Direction.Up -> rootLayout.post(PostedAction(this, 2))
                        else -> Unit
                    }
                }
            }
        }
    }
}
