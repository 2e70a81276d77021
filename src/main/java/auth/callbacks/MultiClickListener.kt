/*
 * Routes clicks for many screens through one listener, where the integer action picks a branch and
 * decides how the untyped obj and data are cast. Most branches forward the cast data to a callback
 * held by a presenter or adapter. The rest start the auth submit coroutine, switch the live TV
 * view model to a replay, open an option list or synopsis dialog, or return text from an input
 * dialog. Callers must pair each action with matching obj and data types, or the cast throws
 * ClassCastException when the view is clicked.
 */
package auth.callbacks

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.rows.BoundViewHolder
import app.cards.ChannelCardPresenter
import app.channels.ChannelPresenter
import app.core.ListEntry
import app.dialogs.SynopsisDialogFragment
import app.live.epg.EpgWrapper
import app.livetv.ChannelWrapper
import app.livetv.LayoutMode
import app.livetv.ReplayEntry
import app.menu.MenuItem
import app.menu.MenuPresenter
import app.movie.Channel
import app.movie.Epg
import app.movie.Group
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.navigation.NavLambdas
import app.navigation.PlayerRoute
import app.recent.RecentChannelPresenter
import app.replay.DateHeaderPresenter
import app.replay.GroupListAdapter
import app.replay.ReplayUtils
import app.search.ResultItem
import app.search.ResultListAdapter
import app.settings.actions.OptionListBuilder
import app.settings.actions.PickerItem
import app.tasks.HolderTask
import app.ui.InputDialogFragment
import app.ui.ViewHelpers
import app.vod.details.Header
import com.google.firebase.R
import fr.selleren.atv.databinding.DialogInputBinding
import fr.selleren.atv.databinding.FragmentAuthBinding
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.live.LiveTvViewModel
import java.time.LocalDate
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions 0 to 13 select fixed branches, and any other value, negatives included, falls to the
 * input dialog branch.
 */
class MultiClickListener(val action: Int, val obj: Any, val data: Any) : View.OnClickListener {
    /**
     * Covers the unchecked casts to function types in branches 5, 10 and 11.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val fragment = obj as AuthScreenFragment
                val binding = data as FragmentAuthBinding
                // Login runs on Dispatchers.Default inside the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    submitAuth(fragment, binding)
                }
            }
            1 -> {
                val presenter = obj as RecentChannelPresenter
                val it = data as ChannelWrapper
                // The flag comes first and the wrapper second here, while branch 4 passes them in
                // the opposite order to ChannelCardPresenter.
                presenter.onClick.invoke(false, it)
            }
            2 -> {
                // data is not read in this branch.
                val value = obj as EpgWrapper
                val channel = value.channel
                val epg = value.epg
                // Nothing happens when the wrapper has no channel or ReplayUtils.canReplay rejects
                // the programme.
                if (channel != null && ReplayUtils.canReplay(channel, epg)) {
                    // runCatching swallows any failure in the lookup, the view model update or the
                    // navigation, so a failed replay click has no visible effect.
                    runCatching {
                        // Walks up the fragment hierarchy looking for the live TV screen
                        var parent = ViewHelpers.findFragmentOrNull(v)
                        while (parent != null && parent !is LiveTvFragment) {
                            parent = parent.parentFragment
                        }
                        if (parent != null) {
                            // A second, identical walk from the view yields the LiveTvFragment as
                            // a typed reference.
                            var found = ViewHelpers.findFragmentOrNull(v)
                            while (found != null && found !is LiveTvFragment) {
                                found = found.parentFragment
                            }
                            val liveTvFragment = found as LiveTvFragment? ?: return
                            // activityViewModels scopes the view model to the host activity, so
                            // this is the LiveTvViewModel instance shared by that activity's
                            // fragments.
                            val viewModel by liveTvFragment.activityViewModels<LiveTvViewModel>()
                            // The replay starts at offset zero, and its channel is wrapped in the
                            // RecentlyWatched system group instead of the channel's own group.
                            viewModel.repository.liveTvWrapper.value = ReplayEntry(
                                epg,
                                ChannelWrapper(SystemGroup(SystemGroupKind.RecentlyWatched), channel),
                                Duration.ZERO
                            )
                            // As in branch 6, playState is reset to LayoutMode.None right after
                            // the new entry is set.
                            viewModel.playState.value = LayoutMode.None
                            val fm = liveTvFragment.parentFragmentManager
                            val ft = fm.beginTransaction()
                            // Removes every fragment held by the live TV fragment's parent
                            // manager, the live TV fragment included, in one transaction.
                            for (f in fm.fragments) {
                                ft.remove(f)
                            }
                            ft.commit()
                        } else {
                            // When the view is not inside the live TV screen, this passes the nav
                            // controller, a PlayerRoute for the channel id and programme, and
                            // NavLambdas.PLAYER_OPTIONS to e0.
                            val navController = v.findNavController()
                            com.bumptech.glide.g_2.e0(navController, PlayerRoute(channel.id, epg), NavLambdas.PLAYER_OPTIONS)
                        }
                    }
                }
            }
            3 -> {
                val presenter = obj as ChannelPresenter
                val channel = data as Channel
                presenter.onClick.invoke(false, channel)
            }
            4 -> {
                val presenter = obj as ChannelCardPresenter
                val it = data as ChannelWrapper
                presenter.onClick.invoke(it, false)
            }
            5 -> {
                val onClick = obj as (Group) -> Unit
                onClick.invoke(data as Group)
            }
            6 -> {
                // Replays the clicked programme on the channel already held in the live TV view
                // model, and changes nothing when no entry or wrapper is set.
                val epg = obj as Epg
                val vh = data as BoundViewHolder
                try {
                    val fragment = v.findFragment<Fragment>()
                    val viewModel by fragment.activityViewModels<LiveTvViewModel>()
                    val state = viewModel.repository.liveTvWrapper.value
                    if (state != null) {
                        val wrapper = state.wrapper
                        if (wrapper != null) {
                            // require throws IllegalArgumentException when the programme cannot be
                            // replayed, and the catch below handles it.
                            require(ReplayUtils.canReplay(wrapper.channel, epg))
                            viewModel.repository.liveTvWrapper.value = ReplayEntry(epg, wrapper, Duration.ZERO)
                            viewModel.playState.value = LayoutMode.None
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including a missing fragment or a refused replay, posts
                    // HolderTask with code 15 for the row's view holder.
                    ViewHelpers.postResult(HolderTask(vh, 15))
                }
            }
            7 -> {
                val presenter = obj as MenuPresenter
                presenter.onClick.invoke(data as MenuItem)
            }
            8 -> {
                val dateHeader = obj as DateHeaderPresenter
                val date = data as LocalDate
                dateHeader.onDateClick.invoke(date)
            }
            9 -> {
                val adapter = obj as GroupListAdapter
                val group = data as Group
                adapter.onGroupClick.invoke(group)
            }
            10 -> {
                val onClick = obj as (ListEntry) -> Unit
                onClick.invoke(data as ListEntry)
            }
            // Opens an OptionListBuilder for the picker in the R.id.right container of the child
            // manager that belongs to the clicked view's fragment.
            11 -> {
                val item = obj as PickerItem
                val onClick = data as (PickerItem) -> Unit
                val fm = v.findFragment<Fragment>().childFragmentManager
                val ft = fm.beginTransaction()
                ft.setReorderingAllowed(true)
                // The unnamed back stack entry lets back pop this replace and restore the previous
                // content.
                ft.addToBackStack(null)
                val listBuilder = OptionListBuilder()
                listBuilder.options = item
                listBuilder.labelFunction = onClick
                ft.replace(R.id.right, listBuilder, null)
                ft.commit()
            }
            12 -> {
                val row = obj as BoundViewHolder
                val header = data as Header
                // If no fragment is found for the row's root view, the error is swallowed and no
                // dialog appears.
                runCatching {
                    val fragment = row.binding.root.findFragment<Fragment>()
                    val dialog = SynopsisDialogFragment()
                    dialog.arguments = bundleOf(
                        "text" to header.synopsis
                    )
                    dialog.show(fragment.parentFragmentManager, "Synopsis")
                }
            }
            13 -> {
                val adapter = obj as ResultListAdapter
                val item = data as ResultItem
                adapter.onItemClick.invoke(item)
            }
            else -> {
                // Reads the input field text, hands it to onTextEntered when that callback is set,
                // and dismisses the dialog whether or not a callback exists.
                val binding = obj as DialogInputBinding
                val target = data as InputDialogFragment
                val result = binding.inputField.text.toString()
                val callback = target.onTextEntered
                if (callback != null) {
                    callback.invoke(result)
                }
                target.dismiss()
            }
        }
    }
}
