/*
 * Wraps an upstream flow and, on collect, picks a collector wrapper by kind, passing count into
 * it. Kind 0 uses HintCollector; the other kinds use a wrapper that also receives an integer
 * counter, and kind 2 additionally swallows the matching abort exception.
 */
package app.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator : Flow<Any?> {

    val kind: Int
    val upstream: Flow<Any?>
    val count: Int

    constructor(upstream: Flow<Any?>, count: Int, kind: Int) {
        this.kind = kind
        this.upstream = upstream
        this.count = count
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                this.upstream.collect(HintCollector(collector, this.count, 1))
            }
            1 -> {
                // A fresh counter for each collect call keeps separate collections from sharing a
                // count.
                val counter = Ref.IntRef()
                this.upstream.collect(bi.b0_2(counter, this.count, collector, 0))
            }
            else -> {
                val counter = Ref.IntRef()
                try {
                    this.upstream.collect(bi.b0_2(counter, this.count, collector, 1))
                } catch (e: ci.a_2) {
                    // Only an abort raised for this collector ends the flow quietly.
                    if (e.a !== collector) throw e
                }
            }
        }
    }
}
