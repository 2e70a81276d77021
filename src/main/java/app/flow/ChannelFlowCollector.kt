/*
 * Collects the view model's channelsFlow and sends each emitted list to a ChannelListCollector.
 * collectLatest cancels an update that is still running.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ChannelFlowCollector(private val owner: ExplorerFragment, private val source: Lazy<ExplorerViewModel>) {
    suspend fun collect(value: CoroutineScope) {
        val channelsFlow = source.value.channelsFlow
        channelsFlow.collectLatest { ChannelListCollector(owner, source).collect(it) }
    }
}
