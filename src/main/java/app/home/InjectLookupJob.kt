/*
 * Gets the ChannelsSource from dependency injection and hands its latestState to yh.c0_2.l, with a
 * SelectionSaver for this screen.
 */
package app.home

import app.websocket.stomp.ChannelsSource
import kotlinx.coroutines.flow.collectLatest
import app.di.injection
import org.kodein.di.direct
import org.kodein.di.instance

class InjectLookupJob(val screen: HomeFragment) {

    suspend fun run() {
        val repository = injection.direct.instance<ChannelsSource>()
        repository.latestState.collectLatest(SelectionSaver(screen))
    }
}
