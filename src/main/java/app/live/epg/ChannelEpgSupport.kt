/*
 * The steps of the channel EPG dialog that its flows run: read the channel's programmes by day
 * (opening on today), show the header, the day, the day's programmes and the focused programme's
 * description on the main thread, and replay a programme that can be replayed in the live TV
 * scene the dialog is shown over.
 */
package app.live.epg

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.livetv.ChannelPrograms
import app.livetv.ChannelWrapper
import app.livetv.LayoutMode
import app.livetv.ReplayEntry
import app.movie.Channel
import app.movie.Epg
import app.movie.Identifier
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.replay.ReplayUtils
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/** Runs [step], a suspending block in its compiled shape (scope, continuation), in [scope]. */
internal suspend fun runStep(scope: CoroutineScope, step: Function2<CoroutineScope, Continuation<Unit>, Any?>): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        @Suppress("UNCHECKED_CAST")
        step.invoke(scope, continuation as Continuation<Unit>)
    }

/** The programmes of the channel [id]. */
internal suspend fun ChannelPrograms.loadItems(id: Identifier): Result<List<Epg>> = fetchPrograms(id)

/** Shows the name and logo of [channel] in the dialog's header. */
internal suspend fun bindChannel(dialog: ChannelEpgDialog, channel: Channel) {
    kotlinx.coroutines.coroutineScope { runStep(this, SetChannelEpgCoroutine(dialog, channel, null)) }
}

/** Reads the programmes of each new channel by day, then shows today's. */
internal class EpgChannelHandler(private val dialog: ChannelEpgDialog) : suspend (Channel?) -> Unit {
    override suspend fun invoke(channel: Channel?) {
        if (channel == null) return
        collectEpgByDay(channel, dialog)
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
            .format(dialog.timeFormatter)
        dialog.pageIndex.value = dialog.programPages.value.keys.indexOf(today).coerceAtLeast(0)
    }
}

/** Shows the programmes of the day. */
internal class EpgProgramsUpdate(private val dialog: ChannelEpgDialog, private val programs: List<EpgWrapper>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runStep(scope, SubmitEpgListCoroutine(dialog, programs, null))
    }
}

/** Shows the day [key] ([index] of [lastIndex]), its arrows dimmed at the first and last day. */
internal class EpgPageUpdate(
    private val dialog: ChannelEpgDialog,
    private val index: Int,
    private val lastIndex: Int,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = key.ifEmpty { dialog.getString(R.string.no_epg_found) }
        runStep(scope, SetDrawableAlphaCoroutine(dialog, index, lastIndex, text, null))
    }
}

/** Shows the description of the focused programme. */
internal class EpgItemUpdate(private val dialog: ChannelEpgDialog, private val item: EpgWrapper) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runStep(scope, SetEpgTitleCoroutine(dialog, item, null))
    }
}

/**
 * A click on a programme: one that can be replayed is played from its start in the live TV scene
 * the dialog is shown over, and the dialogs over the scene close.
 */
class EpgItemClickListener(private val item: EpgWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        val channel = item.channel ?: return
        if (!ReplayUtils.canReplay(channel, item.epg)) return
        var fragment: Fragment? = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
        val dialogs = mutableListOf<DialogFragment>()
        while (fragment != null && fragment !is LiveTvFragment) {
            if (fragment is DialogFragment) dialogs += fragment
            fragment = fragment.parentFragment
        }
        val liveTv = fragment as? LiveTvFragment ?: return
        val viewModel = ViewModelProvider(liveTv.requireActivity())[LiveTvViewModel::class.java]
        val wrapper = ChannelWrapper(SystemGroup(SystemGroupKind.RecentlyWatched), channel)
        viewModel.seekHolder.seekHoldedState.value = ReplayEntry(item.epg, wrapper, Duration.ZERO)
        viewModel.playState.value = LayoutMode.None
        dialogs.forEach { it.dismiss() }
    }
}
