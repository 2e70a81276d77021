package app.scene

import app.ui.binding.ImageGridBaseBinding
import app.ui.selectionFlow
import fr.selleren.atv.scenes.vod.VodDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Observes the selections of the dialog's grid and shows the selected details.
 * Does nothing while the binding or the grid is missing.
 */
class ObserveGridContinuation(
    private val dialog: VodDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val panelItems = (dialog.binding as ImageGridBaseBinding?)?.gridView
            ?.selectionFlow()?.map { dialog.adapter.run { if (it in 0 until size()) get(it) else null } }
            ?.mapLatest(DelayedSelectionContinuation())
            ?.distinctUntilChanged { old, new -> old === new }
            ?: return
        panelItems.collectLatest(ShowSelectionContinuation(dialog))
    }
}
