/*
 * Handles each selectedProgram value. A newer selection cancels the still-running handler for the
 * previous one.
 */
package app.replay

import kotlinx.coroutines.flow.collectLatest

internal class RefreshLoader(private val owner: EpgFragment) {
    //region Conversion
    suspend fun load() {
        owner.selectedProgram.collectLatest { item ->
            ItemSelectionHandler(owner).handle(item)
        }
    }
    //endregion
}
