package app.reorder

import kotlinx.coroutines.CoroutineScope

/** Shows [items] in the dialog's grid, the focus staying on the channel being moved. */
class EpisodeLoader(private val dialog: ReorderDialog, private val items: List<MovieFetcher>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.itemPresenter.setItems(items, ReorderDialog.config)
        val moving = items.indexOf(dialog.pendingChannel.value)
        if (moving >= 0) dialog.binding?.gridView?.setSelectedPosition(moving)
    }
}
