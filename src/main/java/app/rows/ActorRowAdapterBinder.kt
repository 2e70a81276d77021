/*
 * Prepares a row's horizontal grid for an identified item by installing an item adapter once and
 * showing the item's name as the row title.
 */
package app.rows

import card.IdentifiedItem
import app.home.RootTabsFragment
import app.home.RowItemAdapter
import app.ui.binding.HorizontalGridBaseBinding

class ActorRowAdapterBinder(private val row: BaseGridViewHolder, private val item: IdentifiedItem) {
    suspend fun bind() {
        val grid = (row.binding as HorizontalGridBaseBinding).horizontalGrid
        // Only the first bind creates the adapter; later binds keep it and update just the title.
        if (grid.adapter == null) {
            grid.adapter = RowItemAdapter(RootTabsFragment.CARD_PRESENTER, row.getItemBridge(), BaseGridViewHolder.ROW_PRESENTER)
        }

        (row.binding as HorizontalGridBaseBinding).title.text = item.name
    }
}
