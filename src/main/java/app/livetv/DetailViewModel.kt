package app.livetv

import app.di.eagerInject
import app.prefs.AppConfig
import app.websocket.stomp.Navigator
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration

/**
 * Hides the live TV interface again: when a pane is shown (any mode but None) and the "auto hide
 * live interface" delay is set, the mode goes back to None after that delay (DelayedResetJob).
 * StateFlowCollector runs it under collectLatest, so a newer mode cancels the wait.
 */
class DetailViewModel(private val viewModel: LiveTvViewModel) : suspend (LayoutMode) -> Unit {
    override suspend fun invoke(mode: LayoutMode) {
        // With no pane shown, the explorers' group follows the channel being played.
        @Suppress("UNCHECKED_CAST")
        (LiveTvChannelSync(viewModel, null) as suspend (LayoutMode) -> Unit).invoke(mode)
        if (mode == LayoutMode.None) return
        val delay = (eagerInject<Navigator>() as AppConfig).zapping.autoHideDelay
        // A zero delay means the interface is not hidden by itself.
        if (delay <= Duration.ZERO) return
        coroutineScope { DelayedResetJob(delay, viewModel)(this) }
    }
}
