/*
 * Passes each page state to HomeUiSaveCollectAction, and a newer state cancels the previous
 * handling.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.HomeUiPage
import kotlinx.coroutines.flow.collectLatest

class HomeUiCollector(private val page: HomeUiPage) {
    suspend operator fun invoke() {
        page.state.collectLatest(HomeUiSaveCollectAction(page))
    }
}
