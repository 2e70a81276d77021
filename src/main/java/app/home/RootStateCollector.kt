/*
 * Forwards channel rows followed by VOD rows into the trigger set, re-emitting whenever either
 * list changes once both have emitted.
 */
package app.home

import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class RootStateCollector(
    private val state: RootScreenState,
) {
    suspend operator fun invoke() {
        state.triggerSet.flow.emitAll(
            combine(state.channelFlows.flow, state.vodFlows.flow) { channelRows, vodRows ->
                channelRows + vodRows
            }
        )
    }
}
