/*
 * Collects the owner's retry trigger and forwards every header to ResultCollector, so each value
 * set by the selection collectors reaches the adapter-attach step.
 */
package app.home.ui

import app.home.HomeHeader
import app.util.FlowUtils
import app.home.ui.RootLiveTvScene as HomeFragment2
import kotlinx.coroutines.CoroutineScope

internal class StateCollector(
    private val owner: HomeFragment2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        FlowUtils.collectWith<HomeHeader>(this.owner.getRetryTrigger(), ResultCollector(owner))
    }
}
