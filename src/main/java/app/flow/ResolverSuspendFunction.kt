/*
 * Fetches the ContentFilter from the DI container, casts it to PlaylistStore, applies
 * AppConstants.updatesOperator to its updates() and collects the result with a new
 * ChannelEntryCollector.
 */
package app.flow

import app.InjectionHolder
import app.tv.toast.AppConstants
import app.data.ContentFilter
import app.data.PlaylistStore
import coroutines.FlowUtils
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.instance

suspend fun CoroutineScope.collectResolverUpdates() {
    val resolver: ContentFilter by InjectionHolder.injection.di.instance()
    FlowUtils.collectWith(
        FlowUtils.applyOperator((resolver as PlaylistStore).updates(), AppConstants.updatesOperator),
        ChannelEntryCollector(null)
    )
}
