/*
 * Forwards the dialog's channel lists to ChannelListObserver, cancelling unfinished work when a
 * newer list arrives.
 */
package app.reorder

import kotlinx.coroutines.flow.collectLatest

class ReorderStateCollector(private val dialog: ReorderDialog) {

    suspend fun run() {
        dialog.channelItems.collectLatest { ChannelListObserver(dialog)(it) }
    }
}
