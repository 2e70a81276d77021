/*
 * Watches the row state and binds each state that is an IdentifiedItem through ActorItemCollector.
 * Other states are ignored.
 */
package app.rows

import kotlinx.coroutines.flow.collectLatest

class ActorRowObserver(private val row: BaseGridViewHolder) {
    suspend fun observe() {
        row.state.collectLatest {
            (it as? card.IdentifiedItem)?.let { item -> ActorItemCollector(row).collect(item) }
        }
    }
}
