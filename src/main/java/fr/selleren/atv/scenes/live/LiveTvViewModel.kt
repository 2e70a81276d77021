package fr.selleren.atv.scenes.live

import androidx.appcompat.widget.r3_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import a5.EpgUtils

import cf.FlowUtils as CfFlowUtils

import app.livetv.ChannelSource
import app.livetv.LayoutMode
import app.livetv.DelayedChannel
import app.livetv.ReplayEntry
import app.livetv.LiveTvModeObserver
import app.livetv.LiveTvChannelsObserver
import app.livetv.LiveTvCategoriesObserver
import app.livetv.LiveTvEpgObserver

import app.ui.HomeFragment

import i2.inject

import app.movie.Epg

import app.data.Identifiable
import app.data.ChannelEpgQueryDao
import app.data.ContentFilter

import kotlinx.coroutines.launch

import mc.ChannelsSource
import mc.Navigator

import nf.SeekRange

import q2.CollectionUtils

import v2.SeekResult

import wh.b_2

import yh.k0_2
import yh.v1_2

import ze.CollectionUtils2

class LiveTvViewModel : ViewModel() {

    var job: v1_2? = null

    val repository: Navigator by inject()
    internal val mediaStore: ChannelsSource by inject()
    internal val settings: ChannelEpgQueryDao by inject()
    private val gateway: Identifiable by inject()
    private val analytics: ContentFilter by inject()

    val playState = CfFlowUtils.mutableStateOf<LayoutMode>(LayoutMode.None)
    val positionState = CfFlowUtils.mutableStateOf(emptyList<Any>())
    val bufferState = CfFlowUtils.mutableStateOf(emptyList<Any>())
    val errorState = CfFlowUtils.mutableStateOf<Any?>(null)
    val pendingSeek = CfFlowUtils.mutableStateOf<Any?>(null)

    val seekHolder = r3_2(6)

    init {
        viewModelScope.launch(k0_2.a, block = LiveTvModeObserver(this@LiveTvViewModel))
        viewModelScope.launch(k0_2.a, block = LiveTvChannelsObserver(this@LiveTvViewModel))
        viewModelScope.launch(k0_2.a, block = LiveTvCategoriesObserver(this@LiveTvViewModel))
        viewModelScope.launch(k0_2.a, block = LiveTvEpgObserver(this@LiveTvViewModel))
    }

    // Switches to a replay of the selected programme, or seeks within it when it is already being replayed.
    fun seekBy(f1: Float, function: (b_2) -> Unit) {
        val n1 = seekHolder
        val epg = CollectionUtils2.getAtOrNull(
            (n1.e.value as Number).toInt(),
            n1.b.value as List<*>
        ) as Epg? ?: return
        val source = n1.a.value as ChannelSource?
        when (source) {
            is DelayedChannel -> {
                if (EpgUtils.matchesChannel(source.wrapper.channel, epg)) {
                    val duration = b_2.r(EpgUtils.durationOf(epg), f1.toDouble())
                    n1.a.value = ReplayEntry(epg, source.wrapper, duration)
                } else {
                    HomeFragment.postResult(SeekResult.UNAVAILABLE)
                }
            }
            is ReplayEntry -> {
                if (source.epg != epg) {
                    val duration = b_2.r(EpgUtils.durationOf(epg), f1.toDouble())
                    n1.a.value = ReplayEntry(epg, source.wrapper, duration)
                } else {
                    val position = b_2.r(
                        EpgUtils.durationOf(epg),
                        (CollectionUtils.coerceIn(f1.toDouble(), SeekRange()) as Number).toDouble()
                    )
                    function(b_2(position))
                }
            }
        }
    }
}
