/*
 * On each call, switches to the main thread and runs TextAction with the fragment and the selected
 * header.
 */
package app.replay

import app.home.HomeHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemSelectionHandler(private val owner: EpgFragment) {
    //region Conversion
    suspend fun handle(item: HomeHeader) {
        withContext(Dispatchers.Main) {
            TextAction(owner, item)
        }
    }
    //endregion
}
