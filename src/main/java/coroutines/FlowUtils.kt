/*
 * Flow helpers that the decompiled jobs name FlowUtils: they hand on to kotlinx.coroutines' own
 * operators. Only the members the built callers use are here.
 */
package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

object FlowUtils {
    /** Collects [flow], handing each value to [collector] (Flow.collect). */
    suspend fun <T> collectInto(flow: Flow<T>, collector: suspend (T) -> Unit) {
        flow.collect { collector(it) }
    }

    /** The flow itself: the combined flows of the callers are already Flows. */
    fun <T> asFlow(flow: Flow<T>): Flow<T> = flow

    /** The values of [flow] that are set (filterNotNull). */
    fun <T : Any> toCaseFlow(flow: Flow<T?>): Flow<T> = flow.filterNotNull()
}
