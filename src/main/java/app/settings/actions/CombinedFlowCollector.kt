package app.settings.actions

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CombinedFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    private val flows: Array<out Flow<Any?>>

    constructor(flows: Array<out Flow<Any?>>) {
        this.flows = flows
    }

    // Combines the latest values of all flows and emits the transformed result to the collector
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val output = combine(*flows) { sections -> sections.flatMap { it as List<*> } }
        collector.emitAll(output)
    }
}
