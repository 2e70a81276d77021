/*
 * Turns each selected grid item into a header for the owner. PageLoader loads the header for a
 * RegularCard, and any other item publishes null to the retry trigger.
 */
package app.home.ui

import androidx.leanback.widget.ItemBridgeAdapter
import card.PageLoader
import card.RegularCard
import app.home.ui.RootLiveTvScene as HomeFragment2

internal class ItemDetailCollector(
    private val owner: HomeFragment2
) : suspend (ItemBridgeAdapter.ViewHolder) -> Unit {
    override suspend fun invoke(item: ItemBridgeAdapter.ViewHolder) {
        val card = item.item
        val header = (card as? RegularCard)?.let { PageLoader.loadHeader(it) }
        this.owner.getRetryTrigger().value = header
    }
}
