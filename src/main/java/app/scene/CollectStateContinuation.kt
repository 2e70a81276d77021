package app.scene

import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the selected actions of the view model and handles the latest one.
 */
class CollectStateContinuation(
    private val model: VodViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.actions.collectLatest(RequestItemContinuation(model))
    }
}
