package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * The flow helper the root screen's collectors call by this name: kotlinx-coroutines'
 * [collectLatest].
 */
object FlowUtils {
    /**
     * Hands each value of [flow] to [action] ([collectLatest]); a null value is handed on as it is,
     * as the decompiled callers' platform types let it through.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectWith(flow: Flow<T?>, action: suspend (T) -> Unit) {
        flow.collectLatest { action(it as T) }
    }
}
