/*
 * Collects reloadFlow and sends each emitted playlist list to a PlaylistListCollector. Newer
 * emissions cancel older ones.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReloadFlowCollector(private val owner: ExplorerFragment, private val source: Lazy<ExplorerViewModel>) {
    suspend fun collect(value: CoroutineScope) {
        val reloadFlow = source.value.reloadFlow
        reloadFlow.collectLatest { PlaylistListCollector(owner, source).collect(it) }
    }
}
