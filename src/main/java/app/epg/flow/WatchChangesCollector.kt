/*
 * Refreshes the launcher once, then follows the injected ChannelsSource's change stream through
 * a filter that drops live-channel changes, and starts a delayed refresh for each item, suspending until the flow ends or the
 * caller is cancelled.
 */
package app.epg.flow

import app.di.InjectionHolder
import app.movie.ContentType
import app.data.PlaylistState as ChannelsSource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.collectLatest
import org.kodein.di.direct
import org.kodein.di.instance

class WatchChangesCollector {

    suspend fun run() {
        LauncherUpdater.update()
        val injection = InjectionHolder.injection
        val stompConnection = injection.direct.instance<ChannelsSource>()
        // The library's change events (content types whose data changed).
        val inboundFlow = stompConnection.events.changes

        val alexaCommand = inboundFlow.filter { it != ContentType.Live }
        // A newer change restarts the delayed update, so bursts collapse into one
        alexaCommand.collectLatest { DelayedWatchStart().run(it) }
    }
}
