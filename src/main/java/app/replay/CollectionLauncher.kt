/*
 * Binds every group pair the flow emits to one caption card. A newer pair cancels an in-progress
 * bind, and launch suspends until the flow completes.
 */
package app.replay

import app.movie.Group
import app.ui.binding.CaptionCardBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class CollectionLauncher(private val flow: Flow<Pair<Group, Group?>>, private val binding: CaptionCardBinding) {
    //region Conversion
    suspend fun launch() {
        flow.collectLatest { item ->
            ProgramPairJob(binding).bind(item)
        }
    }
    //endregion
}
