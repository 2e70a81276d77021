/*
 * Forwards each selectedState value, null included, to ItemCollector, and a newer value cancels an
 * apply that has not yet finished.
 */
package app.scene

import kotlinx.coroutines.flow.collectLatest

/** @suppress */
internal object SecondaryStateCollector {

    suspend fun collect(fragment: FocusModule) {
        fragment.selectedState.collectLatest { item -> ItemCollector.collect(fragment, item) }
    }
}
