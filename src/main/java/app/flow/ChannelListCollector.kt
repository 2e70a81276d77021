/*
 * Runs a new ChannelListUpdater for each channel list inside withMainContext.
 */
package app.flow

import app.ui.withMainContext

class ChannelListCollector(private val owner: ExplorerFragment, private val source: Lazy<ExplorerViewModel>) {
    suspend fun collect(channels: List<*>) {
        withMainContext {
            ChannelListUpdater(owner, channels, source).update(this)
        }
    }
}
