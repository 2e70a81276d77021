/*
 * Hands one page of data to PendingItemFetcher inside withMainContext, where the adapter
 * submission runs.
 */
package app.rows

import app.paging.PageData
import app.ui.withMainContext

class PendingItemCollector(private val row: PendingRowHolder) {
    suspend fun collect(item: PageData) {
        withMainContext {
            PendingItemFetcher(row, item).fetch()
        }
    }
}
