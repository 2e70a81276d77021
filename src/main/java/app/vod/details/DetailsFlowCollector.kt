/*
 * Feeds the view model's item flow into FlowUtils.collectLatestWith, with a DebouncedUpdateJob
 * built for the host fragment as the handler.
 */
package app.vod.details

import app.flow.FlowUtils
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class DetailsFlowCollector(private val viewModelLazy: Lazy<VodDetailsViewModel>, private val host: VodRowsFragment) {
    suspend fun collect() {
        val fragmentAlive = VodRowsFragment.isAttached
        val flow = viewModelLazy.value.itemsFlow
        FlowUtils.collectLatestWith(flow, DebouncedUpdateJob(host))
    }
}
