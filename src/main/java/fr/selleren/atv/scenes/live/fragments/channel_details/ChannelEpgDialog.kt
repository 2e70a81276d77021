/*
 * The programme guide of one channel, a day at a time: the channel's logo and name, the day shown
 * between two arrows (dimmed at the first and last day), the day's programmes (a replay icon on
 * those that can be replayed) and the description of the focused one. Left and right change the
 * day; it opens on today. Argument: "channel_id".
 */
package fr.selleren.atv.scenes.live.fragments.channel_details

import android.view.KeyEvent
import androidx.activity.ComponentDialog
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.catalog.RealmChannelProvider
import app.live.epg.EpgCombineCoroutine
import app.live.epg.EpgDialogInflater
import app.live.epg.EpgItemCoroutine
import app.live.epg.EpgItemViewBinder
import app.live.epg.EpgLoadCoroutine
import app.live.epg.EpgRefreshCoroutine
import app.live.epg.EpgWrapper
import app.live.epg.loadChannelEpg
import app.livetv.ChannelPrograms
import app.livetv.RowAdapter
import app.movie.Channel
import app.movie.Epg
import app.movie.Identifier
import app.ui.BindingDialogFragment
import app.ui.binding.ProgramGridBaseBinding as DialogEpgBinding
import com.zalsavia.ipflix.R
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChannelEpgDialog : BindingDialogFragment<DialogEpgBinding>(EpgDialogInflater) {

    /** The library's channels. */
    val channelViewModel = lazy { RealmChannelProvider() }

    /** The programmes of a channel. */
    val epgViewModel = lazy { ChannelPrograms() }

    /** The channel shown; null until it is read. */
    val eventChannel = MutableStateFlow<Channel?>(null)

    /** The channel shown, as the programme list reads it. */
    val channelFlow: MutableStateFlow<Channel?> get() = eventChannel

    /** Formats a programme's end into the day it is listed under. */
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d MMMM")

    /** The programmes by day, days in order. */
    val programPages = MutableStateFlow<Map<String, List<Epg>>>(emptyMap())

    /** The programmes by day (as [programPages]). */
    val selectedItem: MutableStateFlow<Map<String, List<Epg>>> get() = programPages

    /** The programmes by day (as [programPages]). */
    val filterState: MutableStateFlow<Map<String, List<Epg>>> get() = programPages

    /** The index of the day shown in [programPages]. */
    val pageIndex = MutableStateFlow(0)

    /** The focused programme, whose description is shown. */
    val focusedItem = MutableStateFlow<EpgWrapper?>(null)

    /** The programmes of the day shown. */
    @JvmField
    val rowAdapter = RowAdapter(EpgItemViewBinder())

    override suspend fun onLoad(scope: CoroutineScope) {
        val id = requireArguments().getSerializable("channel_id") as? Identifier ?: return
        withContext(Dispatchers.Default) { loadChannelEpg(this@ChannelEpgDialog, id) }
    }

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default, block = EpgLoadCoroutine(this))
        scope.launch(Dispatchers.Default, block = EpgCombineCoroutine(this))
        scope.launch(Dispatchers.Default, block = EpgRefreshCoroutine(this))
        scope.launch(Dispatchers.Default) { focusedItem.filterNotNull().collectLatest(EpgItemCoroutine(this@ChannelEpgDialog)) }
    }

    override fun onDialogCreated(binding: DialogEpgBinding, dialog: ComponentDialog) {
        val context = binding.root.context
        binding.currentDayText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_left_live)?.mutate(),
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)?.mutate(),
            null,
        )
        with(binding.gridView) {
            adapter = ItemBridgeAdapter(rowAdapter)
            setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    focusedItem.value = (child as? ItemBridgeAdapter.ViewHolder)?.item as? EpgWrapper
                }
            })
            setOnKeyInterceptListener { event -> event.action == KeyEvent.ACTION_DOWN && changeDay(event.keyCode) }
        }
    }

    /** Left shows the day before, right the day after; true when the key was one of them. */
    private fun changeDay(keyCode: Int): Boolean {
        val last = programPages.value.size - 1
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> pageIndex.value = maxOf(pageIndex.value - 1, 0)
            KeyEvent.KEYCODE_DPAD_RIGHT -> pageIndex.value = maxOf(minOf(pageIndex.value + 1, last), 0)
            else -> return false
        }
        return true
    }
}
