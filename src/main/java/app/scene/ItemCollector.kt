/*
 * Applies the selected header, which may be null, as the fragment's external focus on the main
 * context.
 */
package app.scene

import app.home.HomeHeader
import app.ui.withMainContext

/** @suppress */
internal object ItemCollector {

    suspend fun collect(fragment: FocusModule, item: HomeHeader?) {
        withMainContext { fragment.applyExternalFocus(item) }
    }
}
