/*
 * Feeds the replay fragment's selected group into a ColumnIndexUpdater. It returns at once without
 * collecting if the fragment has no view.
 */
package app.replay

import fr.selleren.atv.scenes.root.replay.ReplayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.ui.observeItems
import androidx.leanback.widget.ItemBridgeAdapter

suspend fun CoroutineScope.collectReplayGrid(fragment: ReplayFragment) {
    val gridBase = fragment.binding ?: return
    val grid = gridBase.groups
    @Suppress("UNCHECKED_CAST")
    observeItems(grid).collectLatest(ColumnIndexUpdater(grid, fragment, null) as suspend (ItemBridgeAdapter.ViewHolder) -> Unit)
}
