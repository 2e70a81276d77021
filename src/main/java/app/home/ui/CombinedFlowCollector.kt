/*
 * Combines a card holder's state with the presenter's shared action-state flow. Each combined pair
 * goes to PairCollector, which rebinds the card on the main context.
 */
package app.home.ui

import app.coroutine.MultiSuspendLambda
import app.flow.CombinedFlow
import app.ui.binding.CaptionCardBinding
import app.util.FlowUtils
import kotlinx.coroutines.CoroutineScope
import app.rows.BoundViewHolder

internal class CombinedFlowCollector(
    private val holder: BoundViewHolder,
    private val presenter: CardPresenter,
    private val binding: CaptionCardBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        FlowUtils.collectWith(
            CombinedFlow(
                this.holder.state,
                this.presenter.flow,
                MultiSuspendLambda(12)
            ),
            PairCollector(this.binding, this.presenter)
        )
    }
}
