/*
 * Waits 500 ms, then runs ItemGroupingUpdater with the episodes on the main context.
 */
package app.vod.details

import app.movie.Episode
import kotlinx.coroutines.delay

internal class DebouncedUpdateJob(
    private val owner: VodRowsFragment
) {
    suspend fun run(items: List<Episode>) {
        delay(500)
        withMainContext(ItemGroupingUpdater(items, owner))
    }
}
