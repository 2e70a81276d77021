/*
 * Implements skip and limit steps for a flow, keeping the running count in an IntRef supplied by
 * the caller.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Mode 0 skips the first [count] values; any other mode forwards only the first [count] values. */
private class CountingCollector<T>(
    private val counter: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<T>,
    private val mode: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                // With count 2 and values a, b, c, a and b raise the counter to 2 and are dropped,
                // then c passes.
                val skipped = counter.element
                if (skipped >= count) {
                    downstream.emit(value)
                } else {
                    counter.element = skipped + 1
                }
            }
            else -> {
                // The counter rises before the test, so with count 3 the first two values pass and
                // the third goes to emitAbort.
                if (++counter.element < count) {
                    downstream.emit(value)
                } else {
                    downstream.emitAbort(value)
                }
            }
        }
    }
}
