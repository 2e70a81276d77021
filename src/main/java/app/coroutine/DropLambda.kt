/*
 * Given a load direction and a generation number, emits the page loader's hints for that direction
 * unless loading there is already complete. The state check runs under the state holder's mutex,
 * and the hint flow is collected only after the lock is released.
 */
package app.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.withLock

class DropLambda : suspend (FlowCollector<Any?>, Int) -> Unit {

    val loader: PageLoader
    val loadType: LoadDirection

    constructor(loadType: LoadDirection, loader: PageLoader) {
        this.loader = loader
        this.loadType = loadType
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, generation: Int) {
        val stateHolder = this.loader.stateHolder
        val complete = stateHolder.mutex.withLock {
            val loadStates = stateHolder.state.loadStates
            // A COMPLETE direction is left unchanged and gets an empty flow; a LoadError is kept,
            // and any other state is reset to INCOMPLETE before hints are collected.
            if (loadStates.get(this.loadType) == IdleState.COMPLETE) {
                true
            } else {
                if (loadStates.get(this.loadType) !is LoadError) {
                    loadStates.set(this.loadType, IdleState.INCOMPLETE)
                }
                false
            }
        }
        val hints: Flow<Any?> = if (complete) {
            flowOf<LoadHint>()
        } else {
            val upstream = this.loader.hints.hintsFor(this.loadType)
            // Every generation after the first skips its first hint.
            val dropCount = if (generation == 0) 0 else 1
            require(dropCount >= 0) { "Drop count should be non-negative, but had $dropCount" }
            // The inner operator (kind 1) receives the drop count, and the outer one (kind 0)
            // passes the generation to a HintCollector around the downstream collector.
            FlowOperator(FlowOperator(upstream, dropCount, 1), generation, 0)
        }
        collector.emitAll(hints)
    }
}
