/*
 * Handles each newly selected row holder after a short pause. Rows built on a horizontal grid have
 * their item selections observed through ItemDetailCollector. For any other row, the selected
 * card's header is loaded directly and pushed into the owner's retry trigger.
 */
package app.home.ui

import androidx.leanback.widget.ItemBridgeAdapter
import app.rows.BaseGridViewHolder
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.observeItems
import app.util.FlowUtils
import app.home.ui.RootLiveTvScene as HomeFragment2
import app.rows.BoundViewHolder
import card.PageLoader
import card.RegularCard
import kotlinx.coroutines.delay

internal class DelayedGridCollector(
    private val owner: HomeFragment2
) : suspend (ItemBridgeAdapter.ViewHolder) -> Unit {
    override suspend fun invoke(item: ItemBridgeAdapter.ViewHolder) {
        // Wait briefly before resolving the selected row.
        delay(300L)
        val boundHolder = item.viewHolder
        if (boundHolder is BoundViewHolder && boundHolder.binding is HorizontalGridBaseBinding) {
            FlowUtils.collectWith(
                observeItems((boundHolder.binding as HorizontalGridBaseBinding).horizontalGrid),
                ItemDetailCollector(owner)
            )
            return
        }else {
            val card = item.item
            // An item that is not a RegularCard gives a null header, and that null is still
            // written to the trigger.
            val header = (card as? RegularCard)?.let { PageLoader.loadHeader(it) }
            this.owner.getRetryTrigger().value = header
        }
    }
}
