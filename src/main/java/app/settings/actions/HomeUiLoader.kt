/*
 * When invoked, reloads the home UI page by running a HomeUiReloadLambda for it through
 * Scopes.runScoped.
 */
package app.settings.actions

import coroutines.Scopes
import kotlinx.coroutines.CoroutineScope

internal class HomeUiLoader(
    private val page: fr.selleren.atv.scenes.settings.HomeUiPage,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Scopes.runScoped(HomeUiReloadLambda(page, null))
    }
}
