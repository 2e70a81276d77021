/*
 * The jobs, listeners and names of the live TV explorer (LiveTvFragment2 of this package, the pane
 * of LayoutMode.Explorer): the sections that hold the focus, the groups and channels of the scene's
 * model put in the grids, the action column (search, settings and a chip per playlist) and the
 * choice of a playlist from it.
 */
package app.flow

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.access.ScreenSize
import app.catalog.PlaylistRepo
import app.catalog.refreshAll
import app.data.ChannelsSource
import app.data.PlaylistState
import app.di.eagerInject
import app.home.MenuItemAction
import app.livetv.ChannelSource
import app.livetv.ChannelWrapper
import app.livetv.DelayedChannel
import app.movie.Category
import app.movie.Channel
import app.movie.ContentType
import app.movie.Group
import app.movie.ProviderAccount
import app.movie.SystemGroup
import app.movie.UserGroup
import app.settings.actions.PlaylistTarget
import app.tv.toast.LoadingAction
import app.tv.toast.SelectAction
import app.ui.Direction
import app.ui.binding.ShapedCardBindingBase
import app.ui.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.selleren.atv.ui.views.VerticalGrid
import fr.selleren.realmdb.tables.RealmPlaylist
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** The explorer's handler of group clicks (id 0), channel selection (1) and group focus (2). */
typealias ChannelsHandler = ChannelActionsBuilder

/** The presenter of the groups column (a click opens the group menu). */
typealias ChannelCardPresenter = GroupAdapter

/** The presenter of the channel cards. */
typealias GroupCardPresenter = ProgramListAdapter

/** A group card of the groups column, with the chosen group and the bound one. */
typealias ServiceContext = GroupViewHolder

/** The explorer reads the live TV scene's model. */
typealias ExplorerViewModel = LiveTvViewModel

/** The part of the explorer that holds the focus. */
typealias ExplorerState = FocusSection

/** A playlist chip of the action column. */
typealias PlaylistEntry = SwitchPlaylist

/** The explorer's channels job. */
typealias ChannelListObserver = ChannelFlowCollector

/** The size of the screen in pixels. */
fun getScreenSize(context: Context): ScreenSize =
    context.resources.displayMetrics.let { ScreenSize(it.widthPixels, it.heightPixels) }

/** The section that holds the focus, as [LiveTvFragment2.tabState]. */
val LiveTvFragment2.Keys.tabState get() = filterState

/** The section that holds the focus, as the section jobs collect it. */
val LiveTvFragment2.Keys.explorerState get() = filterState

/** Compares the channels of the channels grid. */
val LiveTvFragment2.Keys.CHANNELS_DIFF get() = actionsSpacing

/** Compares the groups of the groups column. */
val LiveTvFragment2.Keys.GROUPS_DIFF get() = channelsSpacing

/** The channels of the chosen group, as the explorer lists them. */
val LiveTvViewModel.channelsFlow: StateFlow<List<Any>> get() = positionState

/** The groups of the current playlist. */
val LiveTvViewModel.reloadFlow: StateFlow<List<Group>> get() = groupsState

/** The channel being played (or replayed). */
val LiveTvViewModel.playlistState: StateFlow<ChannelSource?> get() = seekHolder.seekHoldedState

/** The group of the channel being played. */
val ChannelSource.group: Group get() = channelWrapper.group

/** Selects the channel at [position] of the channels grid (nothing for -1). */
fun LiveTvFragment2.scrollChannels(position: Int) {
    if (position >= 0) binding?.channelsGrid?.selectedPosition = position
}

/** Selects the group at [position] of the groups column (nothing for -1). */
fun LiveTvFragment2.scrollPlaylists(position: Int) {
    if (position >= 0) binding?.groupsGrid?.selectedPosition = position
}

/**
 * Compares the explorer's items: [kind] 1 channels of a group (same group, same channel
 * identifier), 2 groups (same category, system group kind or user group id).
 */
class ExplorerDiff(private val kind: Int) : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        1 -> {
            oldItem as ChannelWrapper
            newItem as ChannelWrapper
            matches(oldItem.group, newItem.group) && oldItem.channel.identifier == newItem.channel.identifier
        }
        else -> matches(oldItem as Group, newItem as Group)
    }

    /** Whether two groups are the same group. */
    fun matches(old: Group, new: Group): Boolean = when (old) {
        is Category -> new is Category && old.identifier == new.identifier
        is SystemGroup -> new is SystemGroup && old.kind == new.kind
        is UserGroup -> new is UserGroup && old.id == new.id
        else -> old == new
    }
}

/** Passes the view holder a grid selects to [handler]. */
class ChildSelectedListener(private val handler: (Any?) -> Unit) : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(
        parent: RecyclerView,
        child: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int,
    ) {
        handler(child)
    }
}

/** Publishes which section of the explorer holds the focus (the first commit's FocusChangeListener, kind 0). */
typealias FocusChangeHandler = FocusChangeListener

/** Left from the channels goes to the groups. */
class ChannelsExitListener(private val fragment: LiveTvFragment2) : (Direction) -> Unit {
    override fun invoke(direction: Direction) {
        if (direction == Direction.Left) fragment.binding?.groupsGrid?.requestFocus()
    }
}

/** Left from the groups goes to the action column, right to the channels. */
class GroupsExitListener(private val fragment: LiveTvFragment2) : (Direction) -> Unit {
    override fun invoke(direction: Direction) {
        when (direction) {
            Direction.Left -> fragment.binding?.actionsList?.requestFocus()
            Direction.Right -> fragment.binding?.channelsGrid?.requestFocus()
            else -> Unit
        }
    }
}

/** Fills the groups column with the groups of the current playlist. */
class GroupListLoader(private val owner: LiveTvFragment2) {
    suspend fun run(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val model = withMainContext { owner.createLiveTvViewModelLazy() } as Lazy<LiveTvViewModel>
        ReloadFlowCollector(owner, model).collect(scope)
    }
}

/** Fills the channels grid with the channels of the chosen group. */
suspend fun ChannelFlowCollector.run(scope: CoroutineScope) = collect(scope)

/** Fills the action column: search, settings, then a chip per playlist, the current one marked. */
class ActionListObserver(private val owner: LiveTvFragment2, private val model: Lazy<LiveTvViewModel>) {
    suspend fun run(scope: CoroutineScope) {
        val playlists = PlaylistRepo().updates()
        combine(playlists, eagerInject<ChannelsSource>().latestState) { all, current -> all to current }.collectLatest { (playlists, current) ->
            val items = listOf(PlaylistSwitchStates.INACTIVE, PlaylistSwitchStates.ACTIVE) +
                playlists.map { SwitchPlaylist(it.id == current?.id, it) }
            ListProcessor(owner).invoke(items)
        }
    }
}

/** Moves the focus and the layout to the section that holds the focus, each time it changes. */
class FocusSectionObserver(private val owner: LiveTvFragment2, private val screenSize: ScreenSize) {
    suspend fun run(scope: CoroutineScope) = owner.loadChannels(screenSize)
}

/**
 * A click on the action column: the search chip opens the root screen (its first tab is the
 * search), the settings chip the settings, a playlist chip makes that playlist current and shows
 * its groups.
 */
fun PlaylistSwitchState.onClick(view: View) {
    when {
        this == PlaylistSwitchStates.INACTIVE -> runCatching { view.findNavController().navigate(LoadingAction) }
        this == PlaylistSwitchStates.ACTIVE -> runCatching { view.findNavController().navigate(SelectAction(PlaylistTarget.Root)) }
        this is SwitchPlaylist -> {
            MenuItemAction(value, 0).invoke()
            val state = eagerInject<PlaylistState>()
            state.latestState.set(state.latestState.get().sortedByDescending { it.id == value.id })
            state.events += ContentType.Live
            LiveTvFragment2.tabState.value = FocusSection.Groups
        }
    }
}

/** Empties the grid: its adapter lets go of the items and views. */
fun VerticalGrid.clear() {
    adapter = null
}

/**
 * A click on a channel card ([kind] 2) plays the channel in the live TV scene; a long press (the
 * second argument TRUE, from the card's ChannelDetailsLongClickListener) opens its details.
 */
class ChannelClickHandler(
    private val kind: Int,
    private val fragment: LiveTvFragment2,
    private val model: Lazy<LiveTvViewModel>,
) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, longPress: Any?) {
        val wrapper = item as? ChannelWrapper ?: return
        if (longPress == true) return ChannelDetailsDialog.show(fragment.childFragmentManager, wrapper, true)
        model.value.seekHolder.seekHoldedState.value = DelayedChannel(wrapper)
    }
}

/** Whether [channel] can be replayed (it has a replay duration). */
fun hasReplay(channel: Channel): Boolean = (channel.replay ?: Duration.ZERO) != Duration.ZERO

/** A click on a channel card hands the channel to the presenter's click handler. */
class ChannelCardClickListener(private val presenter: ProgramListAdapter, private val wrapper: ChannelWrapper) :
    View.OnClickListener {
    override fun onClick(view: View) {
        presenter.clickHandler.invoke(wrapper, false)
    }
}

/** A focused channel card marks its title and subtitle selected (they scroll) and drops their shadow. */
class CardFocusSelection(private val binding: ShapedCardBindingBase) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        binding.titleView.isSelected = isSelected
        binding.subtitleView.isSelected = isSelected
        val size = if (isSelected) 0f else 16f
        val color = if (isSelected) Color.TRANSPARENT else Color.BLACK
        binding.titleView.setShadowLayer(size, 0f, 0f, color)
    }
}

/** The stored playlists as accounts, again after each change of the playlists table. */
fun PlaylistRepo.updates(): Flow<List<ProviderAccount>> =
    getDatabase().dataDatabase.query(RealmPlaylist::class, "TRUEPREDICATE").asFlow().map { refreshAll() }
