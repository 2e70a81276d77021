package fr.selleren.atv.scenes.root.live

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn
import app.livetv.FlowStates as FlowUtils
import app.di.inject
import app.data.ChannelEpgQueryDao
import app.catalog.CategoryRepository as ItemLoader
import app.data.ChannelsSource
import kotlinx.coroutines.flow.mapLatest
import app.home.CategoryRowFactory
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import androidx.lifecycle.viewModelScope
import app.home.ui.ActionState
import app.home.ui.PlayerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.combine
import app.movie.ProviderAccount
import app.home.ui.ChannelFilterLoader
import app.home.ui.LayoutType as GridMode
import app.home.ui.LiveTvRefresher
import app.home.ui.SectionData as LiveTvState
import app.home.ui.ListState as LoadingState
import app.home.ui.MapValuesCollector
import card.FlowedList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flow
import app.home.ui.CategoryHolder
import app.home.ui.LockState
import app.home.ui.toCardItem

class RootLiveTvViewModel : ViewModel() {

    // Each dependency is resolved lazily from the global container.
    internal val liveTvRepository: ItemLoader by inject()
    internal val epgRepository: ChannelEpgQueryDao by inject()
    private val channelsSource: ChannelsSource by inject()
    internal val context: Context by inject()
    val liveTvNavigator = CategoryRowFactory()

    /** The channels of the Live tab's rows: groups, their channels, recently watched ones. */
    val liveState = LiveRowsSource({ epgRepository }) { rowsAccount }

    /** The watchlist and recently added channels of the current playlist. */
    internal val channelRows = ChannelRows({ epgRepository }) { rowsAccount }

    /** Changes of the channels' watch history and watchlist. */
    val events = LiveTvEvents()

    /** The playlist whose rows are read: the current one. */
    @Volatile
    private var rowsAccount: ProviderAccount? = null

    /** Each value reads the rows again (see [retryAll]). */
    private val reloads = MutableStateFlow(0)

    /** LOADING while the rows are read, STOPPED once they are shown. */
    val loadingState = MutableStateFlow(PlayerState.LOADING)

    /** Hands each display state of the tab (rows, or one category's grid) to [block]. */
    suspend fun startWithRootState(block: (ActionState) -> Unit) {
        uiState.collect { block(it) }
    }

    /** Reads the rows again when none are shown (no playlist yet, or reading them failed). */
    fun retryAll() {
        if (currentState.value.items.isNotEmpty()) return
        loadingState.value = PlayerState.LOADING
        reloads.value++
    }

    companion object {
        fun channelRepository(model: RootLiveTvViewModel): ChannelRows = model.channelRows
    }

    val channelsFlow = channelsSource.latestState.mapLatest(
        ChannelFilterLoader(this)::invoke,
    )

    val uiState = FlowUtils.mutableStateOf(LoadingState)

    val currentState = run {
        val updates = combine(reloads, channelsSource.latestState) { _, account -> account }.flatMapLatest { account -> rowsAccount = account; channelFlow<Map<Long, FlowedList>> { LiveTvRefresher(this@RootLiveTvViewModel)(this) } }.map(MapValuesCollector(null) as suspend (Map<Long, FlowedList>) -> LiveTvState).flowOn(Dispatchers.Default)
        val scope = viewModelScope
        val start = SharingStarted.Eagerly
        val initial = LiveTvState(GridMode.Rows, "", emptyList<FlowedList>(), emptyFlow<Any>())
        // Shares the mapped updates as a state that starts from the empty rows layout.
        val sharing = updates.onEach { loadingState.value = PlayerState.STOPPED }
        sharing.stateIn(scope, start, initial)
    }

    /** LOCKED while the rows are read: the grid then keeps out of the focus. */
    val lockedState = loadingState.map { if (it == PlayerState.LOADING) LockState.LOCKED else LockState.UNLOCKED }

    /** What the grid shows: the rows, or the channels of the chosen category as a grid. */
    val shownSection = uiState.flatMapLatest { state ->
        if (state is CategoryHolder) flow {
            val channels = liveState.getChannels(state.category).getOrDefault(emptyList())
            emit(LiveTvState(GridMode.Grid, state.category.name, channels.map { it.toCardItem() }, emptyFlow<Any>()))
        } else currentState
    }.flowOn(Dispatchers.Default)
}
