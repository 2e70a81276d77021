/*
 * Wraps a source flow and on each collect routes its values through a CaseCollector for indexes 0
 * to 14, else through a CollectorAdapter.
 */
package app.search

import app.coroutine.CollectorAdapter
import flow.Flow
import flow.FlowCollector
import kotlin.jvm.internal.v_2

/**
 * Collects [source] through the [CaseCollector] matching [index]; other indexes use a [CollectorAdapter].
 */
class CaseFlow(
    val source: Flow<Any?>,
    val index: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            in 0..14 -> {
                source.collect(CaseCollector(collector, index))
            }
            else -> {
                val ref = v_2()
                // The adapter always receives the constant 7, whatever the index.
                source.collect(CollectorAdapter(7, collector, ref))
            }
        }
    }
}
