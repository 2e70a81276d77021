package fr.selleren.atv.scenes.live

import app.livetv.LiveTvSelection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.livetv.EpgUtils

import app.livetv.FlowStates as CfFlowUtils

import app.livetv.ChannelSource
import app.livetv.LayoutMode
import app.livetv.DelayedChannel
import app.livetv.ReplayEntry
import app.livetv.ChannelPrograms
import app.livetv.ChannelWrapper
import app.livetv.SeekResult
import app.livetv.SelectionFlowCollector as LiveTvEpgObserver
import app.livetv.StateFlowCollector

import app.ui.postResult

import app.di.inject

import app.movie.Epg

import app.data.Identifiable
import app.data.ChannelEpgQueryDao
import app.data.ContentFilter

import kotlinx.coroutines.launch

import app.data.ChannelsSource
import app.websocket.stomp.Navigator

import app.catalog.RealmChannelProvider

import app.data.FetchMode

import app.logging.Logger

import kotlin.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import app.movie.Identifier
import app.movie.SystemGroup
import app.movie.SystemGroupKind

class LiveTvViewModel : ViewModel() {

    var job: Job? = null

    val repository: Navigator by inject()
    internal val mediaStore: ChannelsSource by inject()
    internal val settings: ChannelEpgQueryDao by inject()
    private val gateway: Identifiable by inject()
    private val analytics: ContentFilter by inject()

    val playState = CfFlowUtils.mutableStateOf<LayoutMode>(LayoutMode.None)
    val positionState = CfFlowUtils.mutableStateOf(emptyList<Any>())
    val bufferState = CfFlowUtils.mutableStateOf(emptyList<Any>())
    val errorState = CfFlowUtils.mutableStateOf<app.movie.Group?>(null)
    val pendingSeek = CfFlowUtils.mutableStateOf<Any?>(null)

    val seekHolder = LiveTvSelection()

    /** [seekHolder] under the name the bottom pane's programme stepper (app.scenes.LiveTvStepper) reads. */
    val selection: LiveTvSelection get() = seekHolder

    /** The programmes of the zapped channel. */
    internal val channelSource = ChannelPrograms()

    init {
        viewModelScope.launch(Dispatchers.Default, block = StateFlowCollector(this@LiveTvViewModel))
        viewModelScope.launch(Dispatchers.Default, block = LiveTvEpgObserver(this@LiveTvViewModel))
    }

    // Switches to a replay of the selected programme, or seeks within it when it is already being replayed.
    fun seekBy(f1: Float, function: (Duration) -> Unit) {
        val n1 = seekHolder
        val epg = n1.eventList.value.getOrNull(
            n1.currentlySelectedItemIndex.value
        ) ?: return
        val source = n1.seekHoldedState.value
        when (source) {
            is DelayedChannel -> {
                if (EpgUtils.matchesChannel(source.wrapper.channel, epg)) {
                    val duration = EpgUtils.durationOf(epg) * f1.toDouble()
                    n1.seekHoldedState.value = ReplayEntry(epg, source.wrapper, duration)
                } else {
                    postResult { SeekResult.UNAVAILABLE }
                }
            }
            is ReplayEntry -> {
                if (source.epg != epg) {
                    val duration = EpgUtils.durationOf(epg) * f1.toDouble()
                    n1.seekHoldedState.value = ReplayEntry(epg, source.wrapper, duration)
                } else {
                    val position = EpgUtils.durationOf(epg) * f1.toDouble().coerceIn(0.0, 1.0)
                    function(position)
                }
            }
        }
    }

    /**
     * Plays the channel [id] (the id of the route). The channel is read from the local store; it
     * is played in the recently-watched group, where opening it puts it.
     */
    fun select(id: Identifier) {
        viewModelScope.launch(Dispatchers.Default) {
            RealmChannelProvider().fetcher.fetch(id, FetchMode.DEFAULT)
                .onSuccess { channel ->
                    val group = SystemGroup(SystemGroupKind.RecentlyWatched)
                    seekHolder.seekHoldedState.value = DelayedChannel(ChannelWrapper(group, channel))
                }
                .onFailure { Logger.error(throwable = it) }
        }
    }

    /**
     * Zaps [step] channels on (negative: back) in the group of the channel being played; at the
     * ends of the group nothing happens (as EmptyFragment's ChannelPlus / ChannelMinus). The next
     * channel plays after [delay].
     */
    fun zap(step: Int, delay: Duration) {
        val wrapper = seekHolder.seekHoldedState.value?.channelWrapper ?: return
        viewModelScope.launch(Dispatchers.Default) {
            runCatching { settings.loadItems(wrapper.group).getOrThrow() }
                .onSuccess { channels ->
                    val index = channels.indexOfFirst { it.identifier == wrapper.channel.identifier }
                    if (index < 0) return@onSuccess
                    val next = channels.getOrNull(index + step) ?: return@onSuccess
                    seekHolder.seekHoldedState.value = DelayedChannel(ChannelWrapper(wrapper.group, next), delay)
                }
                .onFailure { Logger.error(throwable = it) }
        }
    }

    /** The groups of the current playlist, shown by the explorers. */
    val groupsState = CfFlowUtils.mutableStateOf(emptyList<app.movie.Group>())

    /** The programme lists of the top pane. */
    val panelState = app.livetv.LivePanelState(seekHolder)

    /** The group chosen in an explorer (as [errorState]); [positionState] holds its channels. */
    val focusedGroup: kotlinx.coroutines.flow.MutableStateFlow<app.movie.Group?> get() = errorState

    /** The channel card focused in the explorer. */
    val selectedChannel = CfFlowUtils.mutableStateOf<app.livetv.ChannelWrapper?>(null)

    init {
        viewModelScope.launch(Dispatchers.Default) { app.livetv.LiveExplorerLoader(this@LiveTvViewModel).run() }
    }
}
