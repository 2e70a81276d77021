/*
 * Collects the row-holder flow it is given and hands each emitted holder to DelayedGridCollector,
 * which waits and then resolves that row's selection for the owner.
 */
package app.home.ui

import androidx.leanback.widget.ItemBridgeAdapter
import kotlinx.coroutines.flow.Flow
import app.util.FlowUtils
import app.home.ui.RootLiveTvScene as HomeFragment2
import kotlinx.coroutines.CoroutineScope

internal class FlowSourceCollector(
    private val owner: HomeFragment2,
    private val source: Flow<ItemBridgeAdapter.ViewHolder>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        FlowUtils.collectWith<ItemBridgeAdapter.ViewHolder>(this.source, DelayedGridCollector(owner))
    }
}
