/*
 * Waits 150 ms, then applies the flag as the fragment's slide-out focus on the main context.
 */
package app.scene

import app.ui.withMainContext
import kotlinx.coroutines.delay

/** @suppress */
internal object FocusDelayCollector {

    suspend fun collect(fragment: FocusModule, focused: Boolean) {
        delay(150)
        withMainContext { fragment.applySlideOutFocus(focused) }
    }
}
