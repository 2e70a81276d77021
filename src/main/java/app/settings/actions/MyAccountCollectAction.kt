/*
 * Collects the page's account flow, passing every emitted state to a MyAccountLoadAction that
 * refreshes the page's loading state.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.MyAccountPage
import kotlinx.coroutines.CoroutineScope

internal class MyAccountCollectAction(
    private val page: MyAccountPage,
    ) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.accountFlow.collect(MyAccountLoadAction(page = page))
    }
}
