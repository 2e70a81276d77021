/*
 * Applies a group pair to a caption card on the main thread by running ItemCheckIcon with the
 * binding, the first group and the optional second.
 */
package app.replay

import app.movie.Group
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProgramPairJob(private val binding: CaptionCardBinding) {
    //region Conversion
    suspend fun bind(item: Pair<Group, Group?>) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ItemCheckIcon(binding, item.first, item.second, null) as suspend CoroutineScope.() -> Unit)
    }
    //endregion
}
