/*
 * Feeds the replay fragment's grid items into a ColumnIndexUpdater. It returns at once without
 * collecting if the fragment has no grid base or no grid.
 */
package app.replay

import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ui.observeItems

suspend fun CoroutineScope.collectReplayGrid(fragment: ReplayFragment) {
    val gridBase = fragment.gridBase ?: return
    val grid = gridBase.grid ?: return
    grid.observeItems().collectLatest(ColumnIndexUpdater(grid, fragment))
}
