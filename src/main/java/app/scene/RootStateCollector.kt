/*
 * Forwards every sourcesState value to ToggleCollector, and a newer value cancels an apply that
 * has not yet finished.
 */
package app.scene

import kotlinx.coroutines.flow.collectLatest

/** @suppress */
internal object RootStateCollector {

    suspend fun collect(fragment: FocusModule) {
        fragment.sourcesState.collectLatest { visible -> ToggleCollector.collect(fragment, visible) }
    }
}
