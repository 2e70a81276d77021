/*
 * Applies each reported column count to the fragment on the main context.
 */
package app.scene

import app.ui.withMainContext

/** @suppress */
internal object ColumnCountCollector {

    suspend fun collect(fragment: FocusModule, count: Int) {
        withMainContext { fragment.applyColumnCount(count) }
    }
}
