/*
 * The pieces of the live TV scene's top pane (TopPaneFragment): the tab keys, the programme cards
 * and their clicks (a programme that can be replayed is replayed, one to come is announced), the
 * lists of the "Replay" and "To come" tabs and the programme shown by the "Information" tab.
 */
package app.livetv.pane

import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.live.epg.runStep
import app.livetv.LayoutMode
import app.livetv.ReplayEntry
import app.movie.Epg
import app.replay.ReplayUtils
import app.ui.Direction
import app.ui.runOnMain
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.ui.views.HomeScreenState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Clock

/** The programme cards of the "Replay" and "To come" tabs. */
typealias JoinAdapter = ItemBindingDelegate

/** Down from the tabs goes to the tab's content. */
class TabKeyListener(private val pane: TopPaneFragment, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) return false
        return pane.childFragmentManager.findFragmentById(R.id.content)?.view?.requestFocus() == true
    }
}

/** Up out of a tab's programme row goes back to the tabs ([kind] 18 "To come", 20 "Replay"). */
class PaneExitListener(private val fragment: Fragment, private val kind: Int) : (Direction) -> Unit {
    override fun invoke(direction: Direction) {
        if (direction == Direction.Up) (fragment.parentFragment as? TopPaneFragment)?.binding?.tabsView?.requestFocus()
    }
}

/** Chooses the tab [tab] of [host] (through [TabSelectionAction]). */
class TabChangeHandler(private val tab: HomeScreenState?, private val host: TopPaneFragment) {
    suspend fun run() {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            TabSelectionAction(host, null).invoke(tab, continuation as Continuation<Any?>)
        }
    }
}

/** Shows the programmes to come. */
class ItemLoader(private val owner: EpgTopPaneFragment, private val list: List<Any>) {
    suspend fun run() {
        runOnMain { runStep(this, ItemsUpdateAction(owner, list, null)) }
    }
}

/** Shows the programmes that are over. */
class ChannelListLoader(private val owner: EpgTopPaneSecondFragment, private val list: List<Any>) {
    suspend fun run() {
        runOnMain { runStep(this, ItemsUpdateChannelAction(owner, list, null)) }
    }
}

/** Shows, in the "Information" tab, the selected programme of the playing channel. */
suspend fun collectProgrammeInfo(fragment: LiveTvFragment2, model: LiveTvViewModel) {
    model.seekHolder.currentlySelectedItemIndex.combine(model.seekHolder.eventList) { index, programs -> programs.getOrNull(index) }
        .collectLatest { epg -> runOnMain { runStep(this, DetailsBindAction(fragment, epg, null)) } }
}

/**
 * A click on a programme card: a programme of the playing channel that can be replayed is played
 * from its start and the pane closes; for a programme to come, a notice says it has not started.
 */
class ProgrammeClickListener(private val epg: Epg) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() ?: return
        val model: LiveTvViewModel by fragment.activityViewModels()
        val wrapper = model.seekHolder.seekHoldedState.value?.channelWrapper ?: return
        when {
            ReplayUtils.canReplay(wrapper.channel, epg) -> {
                model.seekHolder.seekHoldedState.value = ReplayEntry(epg, wrapper, Duration.ZERO)
                model.playState.value = LayoutMode.None
            }
            epg.begin > Clock.System.now() ->
                Toast.makeText(view.context, R.string.epg_is_future, Toast.LENGTH_SHORT).show()
        }
    }
}
