/*
 * Watches the grid's column count together with the owner's column count, and hands the resulting
 * Boolean flow to ToggleCollector, which updates visibility on the main thread.
 */
package app.home.ui

import app.flow.CombinedFlow
import app.flow.Flow
import app.ui.binding.FragmentRootTvBinding
import app.util.FlowUtils
import kotlinx.coroutines.CoroutineScope

internal class ColumnCountBinder(
    private val owner: HomeFragment2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Falls back to a single column while the grid is not available.
        val columnCountFlow: Flow<Int> = (owner.binding as FragmentRootTvBinding?)?.gridView?.getColumnCountFlow()
            ?: FlowUtils.flowOfValue(1)
        // IntPairLambda(1) merges the two counts into the Boolean values that are collected here.
        FlowUtils.collectWith<Boolean>(FlowUtils.asFlow(CombinedFlow(columnCountFlow, owner.getColumnCount(), IntPairLambda(1))), ToggleCollector(owner))
    }
}
