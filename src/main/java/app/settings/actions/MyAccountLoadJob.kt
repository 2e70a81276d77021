/*
 * Feeds each value emitted by the state flow to the page's account display.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.MyAccountPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows every value of [state] on the account page.
 */
class MyAccountLoadJob(
    val state: Flow<Any?>,
    val page: MyAccountPage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a display still running when a newer value arrives, so only the
        // latest state finishes showing.
        state.collectLatest(ShowAccountInfo(page))
    }
}
