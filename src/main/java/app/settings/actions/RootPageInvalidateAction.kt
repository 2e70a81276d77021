/*
 * Launches a RootPageInvalidateTask for the page and items on the page's lifecycle scope and main
 * dispatcher, with an injected TaskManager.
 */
package app.settings.actions

import androidx.lifecycle.lifecycleScope
import app.di.inject
import app.data.TaskManager as PlaylistRepository
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RootPageInvalidateAction(
    private val page: RootPage,
    private val items: List<CircleIconItem>,
    ) : () -> Unit {
    override fun invoke() {
        val manager: PlaylistRepository by inject()
        // The launch is cancelled along with the page's lifecycle scope.
        page.lifecycleScope.launch(Dispatchers.Main, block = RootPageInvalidateTask(page, items, manager))
    }
}
