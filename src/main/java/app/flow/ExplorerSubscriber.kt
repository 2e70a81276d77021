/*
 * Combines the provider account's enabled preference with the channel source's item store and
 * passes each (enabled, items) pair to a new ExplorerStateCollector for the owning fragment. Both
 * dependencies are fetched from the global Kodein container each time subscribe runs.
 */
package app.flow

import app.flow2.derived
import app.prefs.AppConfig
import app.util.InjectionHolder
import app.movie.ProviderAccount
import app.websocket.stomp.ChannelsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.kodein.di.direct
import org.kodein.di.instance

class ExplorerSubscriber(private val owner: ExplorerFragment) {
    suspend fun subscribe(scope: CoroutineScope) {
        val channels = InjectionHolder.injection.direct.instance<ChannelsSource>()
        val epgOverride = InjectionHolder.injection.direct.instance<ProviderAccount>().epgPreferences
        val providerEnabled = epgOverride.derived(AppConfig.ENABLED)
        val rawItems = channels.itemStore
        val items = combine(providerEnabled, rawItems) { enabled, storedItems -> enabled to storedItems }
        // collectLatest cancels a collector still working on an older pair, so only the newest
        // state reaches the fragment.
        items.collectLatest { ExplorerStateCollector(owner).collect(it) }
    }
}
