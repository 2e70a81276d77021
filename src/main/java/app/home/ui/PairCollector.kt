/*
 * Receives combined action-state pairs and rebinds the caption card on the main context through
 * ActionRowBinder, passing both states and the presenter.
 */
package app.home.ui

import app.ui.binding.CaptionCardBinding
import app.ui.withMainContext

internal class PairCollector(
    private val binding: CaptionCardBinding,
    private val presenter: CardPresenter
) : suspend (Pair<ActionState, ActionState>) -> Unit {
    override suspend fun invoke(pair: Pair<ActionState, ActionState>) {
        val state = pair.first
        withMainContext(ActionRowBinder(this.binding, state, pair.second, this.presenter))
    }
}
