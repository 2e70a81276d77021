/*
 * The Replay tab's content: the channel groups of the chosen playlist (without "Recently added"),
 * and for the group in focus its channels that have a replay window. Choosing a channel opens its
 * guide (EpgFragment, route AddPlaylistNavigation), from which a past programme is replayed.
 * ReplayTabContent drives the tab's two grids (fragment_replay: groups, grid); the tab page
 * (fr.selleren.atv.scenes.root.replay.ReplayFragment) hands it its binding and its load scope; the
 * groups and channels are read through the page's ChannelEpgQueryDao by the first commit's
 * replayRecentFilter and ReplayFilterCollector, and shown by its ReplayListCollector and
 * ReplayFetchCollector.
 */
package app.replay

import android.view.View
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.navigation.fragment.findNavController
import app.data.PlaylistState
import app.di.injection
import app.movie.Category
import app.movie.Channel
import app.movie.Group
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.Direction
import app.ui.binding.CaptionCardBinding
import app.ui.binding.GroupsGridBase
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import ui.AddPlaylistNavigation

/**
 * The groups of the chosen playlist, "Recently added" left out (none without a playlist), read from
 * the local library through the tab page's ChannelEpgQueryDao (ReplayFragment.replayRecentFilter).
 */
suspend fun ReplayFragment.replayGroups(): List<Group> {
    val state: PlaylistState = injection.direct.instance()
    return replayRecentFilter(state.latestState.get().firstOrNull())
}

/** The label of a channel group: its name, or the title of a system group. */
fun Group.label(view: View): String? = when (this) {
    is Category -> name
    is UserGroup -> name
    is SystemGroup -> view.context.getString(
        when (kind) {
            SystemGroupKind.Favorites -> R.string.my_watchlist
            SystemGroupKind.RecentlyAdded -> R.string.recently_added
            SystemGroupKind.RecentlyWatched -> R.string.recently_watched
        },
    )
    else -> null
}

/** A group of the Replay tab; focusing it shows its replay channels. */
class ReplayGroupPresenter(private val selectedGroup: MutableStateFlow<Any?>) :
    ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val group = value as Group
        val cardBinding = binding as CaptionCardBinding
        cardBinding.titleView.text = group.label(cardBinding.cardView)
        cardBinding.iconView.visibility = View.GONE
        cardBinding.cardView.setOnFocusChangeListener { _, focused -> if (focused) selectedGroup.value = group }
        cardBinding.cardView.setOnClickListener { selectedGroup.value = group }
    }
}

/** A channel with replay; choosing it opens the channel's guide. */
class ReplayChannelPresenter(private val fragment: Fragment) : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val channel = value as Channel
        val cardBinding = binding as CaptionCardBinding
        cardBinding.titleView.text = channel.name
        cardBinding.iconView.visibility = View.VISIBLE
        cardBinding.iconView.setImageResource(R.drawable.ic_refresh)
        cardBinding.cardView.setOnClickListener { openGuide(fragment, channel) }
    }
}

/** Opens the guide of [channel] (its days and programmes, and replay of the past ones). */
fun openGuide(fragment: Fragment, channel: Channel) {
    fragment.findNavController().navigate(AddPlaylistNavigation(channel.identifier))
}

/** The adapter of the Replay tab's group column. */
class GroupListAdapter(adapter: ObjectAdapter, selectedGroup: MutableStateFlow<Any?>) :
    ItemBridgeAdapter(adapter, androidx.leanback.widget.SinglePresenterSelector(ReplayGroupPresenter(selectedGroup)))

/**
 * Drives the Replay tab: groups on the left, the focused group's replay channels on the right. The
 * groups go to the page's previewAdapter and the first of them becomes its searchQuery, the chosen
 * group (the first commit's ReplayListCollector, ReplayListLoader and ReplayListUpdate); the
 * group's channels go to its rowsAdapter (ReplayFetchCollector, ReplayCaptionCollector and
 * AdapterItemsUpdater).
 */
class ReplayTabContent(private val fragment: ReplayFragment) {

    /** Sets the tab's grids up. */
    fun bind(binding: GroupsGridBase) {
        binding.groups.adapter = GroupListAdapter(fragment.previewAdapter, fragment.searchQuery)
        binding.grid.adapter = ItemBridgeAdapter(fragment.rowsAdapter, SinglePresenterSelector(ReplayChannelPresenter(fragment)))
        binding.grid.setOnExitListener { direction -> if (direction == Direction.Left) binding.groups.requestFocus() }
    }

    /** Detaches the grids' adapters. */
    fun unbind(binding: GroupsGridBase) {
        CollectionUtils.clearAdapter(binding.groups)
        CollectionUtils.clearAdapter(binding.grid)
    }

    /** Reads the groups, then keeps the channel grid on the selected group's replay channels. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun load(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val groups = flow { emit(runCatching { fragment.replayGroups() }.getOrDefault(emptyList())) }
                .flowOn(Dispatchers.IO)
            ReplayListCollector(groups, fragment).invoke(this)
        }
        scope.launch(Dispatchers.Main) {
            // The group's channels that can be replayed; none without a group, or when the read fails (ReplayFilterCollector).
            val channels = fragment.searchQuery
                .mapLatest { group -> ReplayFilterCollector(fragment)(group as Group?) }
                .flowOn(Dispatchers.IO)
            ReplayFetchCollector(channels, fragment).invoke(this)
        }
    }
}
