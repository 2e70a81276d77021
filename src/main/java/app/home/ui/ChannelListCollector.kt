/*
 * Starts a RowsUpdateCoroutine for the owner scene through ViewHelpers.runScoped for every channel
 * list received.
 */
package app.home.ui

import content.ChannelItem
import app.ui.ViewHelpers

class ChannelListCollector(private val owner: RootLiveTvScene) : suspend (List<ChannelItem>) -> Unit {
    override suspend fun invoke(items: List<ChannelItem>) {
        ViewHelpers.runScoped(RowsUpdateCoroutine(owner, items))
    }
}
