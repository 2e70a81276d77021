/*
 * Hands each emitted boolean and the holder to SetSelectedCoroutine through
 * ViewHelpers.withMainContext.
 */
package app.cards

import app.ui.ViewHelpers

class FocusStateCollector(
    private val presenter: FocusedCardViewHolder
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(focused: Boolean) {
        ViewHelpers.withMainContext(SetSelectedCoroutine(presenter, focused))
    }
}
