package app.scene

import fr.selleren.atv.scenes.vod.VodDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the item lists of [state] and loads the latest one into the dialog.
 */
class CollectItemsContinuation(
    private val state: Flow<List<Any?>>,
    private val dialog: VodDialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.collectLatest(LoadItemsContinuation(dialog))
    }

}
