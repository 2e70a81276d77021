/*
 * Saves one category's visibility through the settings repository, then bumps the refresh
 * timestamp so ObserveStateJob reloads the categories.
 */
package app.scenes

import app.movie.Category
import fr.selleren.atv.scenes.customization.CustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock

class SaveSelectionJob(
    private val viewModel: CustomizeViewModel,
    private val item: Category
) {
    suspend fun run(scope: CoroutineScope) {
        // Throws if the category has no visibility set.
        viewModel.settingsRepository.value.fetchWith(item.identifier, item.visibility!!)
        viewModel.rootNode.value = Clock.System.now()
    }
}
