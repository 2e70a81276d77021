/*
 * Combines the holder's focused-card and state flows, drops consecutive repeats, and passes each
 * new value to FocusStateCollector.
 */
package app.cards

import app.coroutine.MultiSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class FocusFlowCollector(
    private val presenter: FocusedCardViewHolder
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val combined = combine(presenter.focusedCard, presenter.state, MultiSuspendLambda(19))
            .distinctUntilChanged()
        // collectLatest cancels an unfinished update when a newer combined value arrives.
        combined.collectLatest(FocusStateCollector(presenter))
    }
}
