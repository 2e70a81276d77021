/*
 * Turns the view model's route and refresh timestamp into its category list, emitting a new list
 * whenever either value changes.
 */
package app.scenes

import fr.selleren.atv.scenes.customization.CustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class ObserveStateJob(
    private val viewModel: CustomizeViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // Reloads the categories whenever the route or the refresh time changes
        viewModel.categories.emitAll(
            combine(viewModel.defaultAction.filterNotNull(), viewModel.rootNode) { route, _ ->
                val playlist = viewModel.playlistRepository.value.getPlaylist(route.playlistId).getOrNull()
                    ?: return@combine emptyList()
                // A missing playlist or a failed lookup yields an empty list rather than an error,
                // and emitAll keeps run suspended for as long as the combined flow stays active.
                viewModel.settingsRepository.value.getCategories(playlist, route.type).getOrNull() ?: emptyList()
            }
        )
    }
}
