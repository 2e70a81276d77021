/*
 * Combines the holder's moveTarget and positionFlow through a MultiSuspendLambda and passes each
 * result to a SliderUpdateAction. collectLatest cancels an update still running when a newer
 * combined value arrives.
 */
package app.settings.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.coroutine.MultiSuspendLambda

class SourceCollectAction : suspend (CoroutineScope) -> Unit {
    private val owner: PlaylistItemHolder

    constructor(owner: PlaylistItemHolder) {
        this.owner = owner
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Combines `moveTarget` and `positionFlow` and handles each latest value
        val combinedFlow = combine(owner.moveTarget, owner.positionFlow, MultiSuspendLambda(16))
        val action = SliderUpdateAction(owner)
        combinedFlow.collectLatest(action)
    }
}
