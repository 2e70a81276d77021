/*
 * Re-emits every uiState value of the VOD model into focusState, and suspends until uiState
 * completes.
 */
package app.scene

import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.flow.emitAll

/** @suppress */
internal object VodStateCombiner {

    suspend fun combine(fragment: FocusModule, model: VodViewModel) {
        fragment.focusState.emitAll(model.uiState)
    }
}
