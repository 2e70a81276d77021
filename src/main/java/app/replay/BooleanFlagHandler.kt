/*
 * Runs ToggleAction with the fragment and the given flag, on the main thread.
 */
package app.replay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BooleanFlagHandler(private val owner: EpgFragment) {
    //region Conversion
    suspend fun handle(flag: Boolean) {
        withContext(Dispatchers.Main) {
            ToggleAction(owner, flag)
        }
    }
    //endregion
}
