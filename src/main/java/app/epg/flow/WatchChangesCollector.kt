/*
 * Refreshes the launcher once, then follows the injected ChannelsSource's change stream through
 * CaseFlow and starts a delayed refresh for each item, suspending until the flow ends or the
 * caller is cancelled.
 */
package app.epg.flow

import app.di.InjectionHolder
import app.search.CaseFlow
import app.websocket.stomp.ChannelsSource
import app.websocket.stomp.ItemRepository
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.direct
import org.kodein.di.instance

class WatchChangesCollector {

    suspend fun run() {
        LauncherUpdater.update()
        val injection = InjectionHolder.injection
        val stompConnection = injection.direct.instance<ChannelsSource>()
        // The cast throws ClassCastException if the bound ChannelsSource is not an ItemRepository.
        val inboundFlow = (stompConnection as ItemRepository).changes

        val alexaCommand = CaseFlow(inboundFlow, 9)
        // A newer change restarts the delayed update, so bursts collapse into one
        alexaCommand.collectLatest { DelayedWatchStart().run(it) }
    }
}
