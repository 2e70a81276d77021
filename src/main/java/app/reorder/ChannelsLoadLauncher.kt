/*
 * Reloads the dialog's channels whenever submitState gets a non-null group, and a newer group
 * cancels a load still running.
 */
package app.reorder

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ChannelsLoadLauncher(private val dialog: ReorderDialog) {

    suspend fun run() {
        dialog.submitState.filterNotNull()
                .collectLatest { ReorderItemsLoader(dialog).run(it) }
    }

}
