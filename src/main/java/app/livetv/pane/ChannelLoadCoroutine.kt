/*
 * Collects the view model's currentChannel lists and runs ChannelUpdateCoroutine for each one.
 * collectLatest cancels an update that is still running.
 */
package app.livetv.pane

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.flow.collectLatest

class ChannelLoadCoroutine(private val label: Lazy<LiveTvViewModel>,
                           private val viewModel: EpgTopPaneSecondFragment) {
    suspend fun run() {
        label.value.panelState.currentChannel.collectLatest { ChannelUpdateCoroutine(it, viewModel).run() }
    }
}
