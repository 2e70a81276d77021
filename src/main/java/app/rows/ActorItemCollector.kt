/*
 * Binds one identified item to the row, running the binder inside withMainContext because it
 * changes views.
 */
package app.rows

import card.IdentifiedItem
import app.ui.withMainContext

class ActorItemCollector(private val row: BaseGridViewHolder) {
    suspend fun collect(actor: IdentifiedItem) {
        withMainContext {
            ActorRowAdapterBinder(row, actor).bind()
        }
    }
}
