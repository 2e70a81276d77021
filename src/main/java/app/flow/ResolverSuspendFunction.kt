/*
 * Fetches the ContentFilter from the DI container, casts it to PlaylistStore, applies
 * AppConstants.updatesOperator to its updates() and collects the result with a new
 * ChannelEntryCollector.
 */
package app.flow

import app.catalog.PlaylistRepo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectResolverUpdates() {
    val resolver = PlaylistRepo()
    resolver.updates().distinctUntilChanged().collect { ChannelEntryCollector(null).invoke(it, null) }
}
