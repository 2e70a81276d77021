/*
 * The pane shown over the live TV player, chosen by LiveTvViewModel.playState: with no pane the
 * EmptyFragment takes the remote keys (bound actions, channel details). A pane whose fragment is
 * not in the app yet falls back to no pane.
 */
package fr.selleren.atv.scenes.live

import androidx.fragment.app.Fragment
import app.livetv.LayoutMode
import com.zalsavia.ipflix.R

/** The fragment of the pane [mode]; null when the app has none for it. */
internal fun paneFor(mode: LayoutMode): Fragment? = when (mode) {
    LayoutMode.None -> EmptyFragment()
    LayoutMode.Explorer -> app.flow.LiveTvFragment2()
    LayoutMode.HorizontalExplorer -> app.livetv4.LiveTvFragment2()
    LayoutMode.Grid -> app.livetv2.LiveTvFragment2()
    LayoutMode.TopPane -> app.livetv.pane.TopPaneFragment()
    LayoutMode.BottomPane -> app.livetv3.LiveTvSceneFragment()
    else -> null
}

/** Shows in the scene's container the pane of each play state of [model]. */
internal suspend fun LiveTvFragment.showPanes(model: LiveTvViewModel) {
    model.playState.collect { mode ->
        val current = childFragmentManager.findFragmentById(R.id.container)
        if (current != null && current.tag == mode.name) return@collect
        val pane = paneFor(mode)
        if (pane == null) {
            model.playState.value = LayoutMode.None
            return@collect
        }
        val (enter, exit) = transitionAnimations(pane::class)
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(enter, exit)
            .replace(R.id.container, pane, mode.name)
            .commit()
    }
}
