/*
 * Binds the left grid to the rows when the binding and grid exist: the grid's observed items go
 * through SwitchingFlow, repeats are dropped, and each latest value goes to RowsItemCollector,
 * cancelling the previous one.
 */
package app.vod.details

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ui.observeItems

class GridBindingJob(
    private val owner: VodRowsFragment
) {
    suspend operator fun invoke() {
        owner.binding?.leftGrid?.run {
            val leftGrid = observeItems()
            val flowSwitcher = SwitchingFlow(leftGrid, owner, 1).distinctUntilChanged()
            flowSwitcher.collectLatest { RowsItemCollector(owner)(it) }
        }
    }
}
