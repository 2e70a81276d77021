/*
 * Launches two sibling coroutines on the default dispatcher in the caller's scope. One runs the
 * base state wait and the other collects focus changes, so they run concurrently.
 */
package app.cards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FocusLaunchCoroutine(
    private val presenter: FocusedCardViewHolder
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            FocusedCardLoader(presenter).invoke(this)
        }
        scope.launch(Dispatchers.Default) {
            FocusFlowCollector(presenter).invoke(this)
        }
    }
}
