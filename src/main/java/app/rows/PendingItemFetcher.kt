/*
 * Submits one page of data to the row's paged adapter bridge.
 */
package app.rows

import app.paging.PageData

class PendingItemFetcher(private val row: PendingRowHolder, private val item: PageData) {
    suspend fun fetch() { row.bridge.submit(item) }
}
