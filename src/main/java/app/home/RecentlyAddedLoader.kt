/*
 * Fetches recently added catalog titles, empty on failure, and emits the whole mapped list as one
 * value rather than item by item.
 */
package app.home

import app.mapper.toTitleItem
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyAddedLoader(private val state: RootScreenState) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val items = RootScreenState.getCatalogModel(state)
            .recentlyAdded.fetch(null)
            .getOrElse { emptyList() }
            .map { it.toTitleItem() }
        collector.emit(items)
    }
}
