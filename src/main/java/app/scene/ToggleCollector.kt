/*
 * Applies the visibility flag as the fragment's slide-out state on the main context.
 */
package app.scene

import app.ui.withMainContext

/** @suppress */
internal object ToggleCollector {

    suspend fun collect(fragment: FocusModule, visible: Boolean) {
        withMainContext { fragment.applySlideOut(visible) }
    }
}
