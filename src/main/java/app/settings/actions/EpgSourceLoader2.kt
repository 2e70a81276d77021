/*
 * Syncs the page's current source through the view model, then applies the result on the main
 * thread.
 */
package app.settings.actions

import app.ui.onMain
import fr.selleren.atv.scenes.settings.EpgSourcePage

internal suspend fun EpgSourcePage.syncAndApply(): Unit {
    val result = viewModel.syncSource(getSource())
    onMain(ApplySyncResultTask(result, this, null))
}
