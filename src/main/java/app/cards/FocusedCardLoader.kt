/*
 * Calls the holder's base awaitState from a launched coroutine, which bypasses the holder's
 * override.
 */
package app.cards

import kotlinx.coroutines.CoroutineScope

class FocusedCardLoader(
    private val presenter: FocusedCardViewHolder
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.awaitBaseState()
    }
}
