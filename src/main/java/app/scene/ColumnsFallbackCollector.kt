/*
 * Tracks whether the grid's column count equals the fragment's default, and hands each change of
 * that flag to FocusDelayCollector.
 */
package app.scene

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/** @suppress */
internal object ColumnsFallbackCollector {

    suspend fun collect(fragment: FocusModule) {
        // Without a grid the count is fixed at 1, so the flag is true only while defaultColumns
        // holds 1.
        val columns = fragment.binding?.gridView?.columnCountFlow ?: flowOf(1)
        // Repeated equal flags are dropped, and a flip cancels a pending delayed apply.
        combine(columns, fragment.defaultColumns) { current, fallback -> current == fallback }
            .distinctUntilChanged()
            .collectLatest { need -> FocusDelayCollector.collect(fragment, need) }
    }
}
