/*
 * Selects the given row in a grid, marks the rows fragment initialized, then moves focus to the
 * grid.
 */
package app.vod.details

import fr.selleren.atv.ui.views.VerticalGrid

internal class ScrollToPositionAction(
    private val position: Int,
    private val owner: VodRowsFragment
) : (VerticalGrid) -> Unit {
    override fun invoke(grid: VerticalGrid) {
        grid.setSelectedPosition(position)
        owner.initialized = true
        grid.requestFocus()
    }
}
