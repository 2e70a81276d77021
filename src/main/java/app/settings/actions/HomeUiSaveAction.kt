/*
 * Hands each list of home rows it receives to withMainContext, wrapped in a HomeUiRefreshAction
 * bound to the page.
 */
package app.settings.actions

import app.ui.withMainContext
import fr.selleren.atv.scenes.settings.HomeUiPage

class HomeUiSaveAction(
    private val page: HomeUiPage,
    ) : suspend (List<HomeUiRow>) -> Unit {
    override suspend fun invoke(homeUiRows: List<HomeUiRow>) {
        withMainContext(
            HomeUiRefreshAction(
                page = page,
                homeUiRows = homeUiRows,
                ))
    }
}
