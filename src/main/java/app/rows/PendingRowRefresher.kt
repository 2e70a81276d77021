/*
 * Delegates to the holder's companion refresh, which runs RowLoader in a child scope.
 */
package app.rows

class PendingRowRefresher(val row: PendingRowHolder) {
    suspend fun refresh() { PendingRowHolder.refreshRow(row) }
}
