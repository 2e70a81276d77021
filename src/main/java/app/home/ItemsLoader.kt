/*
 * Turns one user group's items, fetched from the current live model, into card items and emits
 * them to the collector as one list.
 */
package app.home

import app.movie.UserGroup
import app.home.ui.toCardItem
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.FlowCollector

class ItemsLoader(
    val state: RootScreenState,
    val group: UserGroup,
) {
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>) {
        val service = state.liveModel.value
        // A failed load becomes an empty list, so one list is still emitted.
        val channels = service.loadItems(group).getOrNull() ?: emptyList()

        val items = channels.map { channel -> channel.toCardItem() }
        collector.emit(items)
    }
}
