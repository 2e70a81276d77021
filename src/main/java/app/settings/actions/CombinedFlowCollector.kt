package app.settings.actions

import kotlin.jvm.internal.j_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lambdas.ArrayFactoryLambda
import app.coroutine.MultiSuspendLambda

class CombinedFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    private val flows: Array<out Flow<Any?>>

    constructor(flows: Array<out Flow<Any?>>) {
        this.flows = flows
    }

    // Combines the latest values of all flows and emits the transformed result to the collector
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val output = ArrayFactoryLambda(flows, 4)
        val transform = MultiSuspendLambda(17)
        j_2.p(output, transform, collector, flows)
    }
}
