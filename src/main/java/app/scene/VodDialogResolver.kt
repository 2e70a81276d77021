/*
 * Resolves the action's playlist id against HomeArgs.route with the dialog's resolver and stores
 * the result's value in the dialog's selected channel.
 */
package app.scene

import app.home.ui.ActionState
import app.ui.HomeArgs
import fr.selleren.atv.scenes.vod.VodDialog
import kotlinx.coroutines.CoroutineScope

class VodDialogResolver(
    private val dialog: VodDialog,
    private val action: ActionState
) {

    suspend fun resolve(scope: CoroutineScope) {
        val selected = dialog.selectedChannel
        val result = dialog.resolver.resolve(action.playlistId, HomeArgs.route)
        // A failed resolution clears the selection
        selected.value = result.getOrNull()
    }
}
