/*
 * A grid row holder backed by a paged adapter. Awaiting state starts a refresh and a collector
 * that submits pages to that adapter.
 */
package app.rows

import androidx.leanback.widget.ObjectAdapter
import app.pagedadapter.PagedRowAdapter
import app.ui.binding.HorizontalGridBaseBinding
import kotlinx.coroutines.coroutineScope

class PendingRowHolder(binding: HorizontalGridBaseBinding) : BaseGridViewHolder(binding) {
    /**
     * This suspends until both started jobs complete, because coroutineScope waits for its
     * children.
     */
    override suspend fun awaitState() {
        coroutineScope {
            PendingRowStarter(this@PendingRowHolder).start(this)
        }
    }

    companion object {
        suspend fun refreshRow(row: PendingRowHolder) {
            coroutineScope {
                RowLoader(row).load()
            }
        }
    }

    /**
     * Items are diffed with the shared ITEM_DIFF, and getItemBridge returns this same instance.
     */
    val bridge = PagedRowAdapter(BaseGridViewHolder.ITEM_DIFF)
    override fun getItemBridge(): ObjectAdapter = bridge
}
