/*
 * Implements a drop-while step whose once-open state lives in a BooleanRef supplied by the caller.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Drops values while [transform] holds; once one fails it, [flag] is set and every value passes. */
private class FlagGatedCollector<T>(
    private val flag: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val transform: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (flag.element) {
            downstream.emit(value)
            return
        }
        // With transform { it < 3 } and values 1, 2, 5, 1, only 5 and the later 1 reach
        // downstream, and transform is not called again after the flag is set.
        if (transform(value)) {
            return
        }
        flag.element = true
        downstream.emit(value)
    }
}
