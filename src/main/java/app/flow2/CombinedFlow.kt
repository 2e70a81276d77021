/*
 * Defers to kotlinx combine on each collection, so every collection pairs the latest values of
 * both flows through transform.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class CombinedFlow<T1, T2, R>(
    private val first: Flow<T1>,
    private val second: Flow<T2>,
    private val transform: suspend (T1, T2) -> R,
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        val combined = first.combine(second, transform)
        combined.collect(collector)
    }
}
