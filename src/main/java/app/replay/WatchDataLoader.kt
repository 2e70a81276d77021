/*
 * Mirrors every startTime value into schedule state. A newer time cancels an unfinished update.
 */
package app.replay

import kotlinx.coroutines.flow.collectLatest

internal class WatchDataLoader(private val owner: ScheduleFragment) {
    //region Conversion
    suspend fun load() {
        owner.startTime.collectLatest { time ->
            LocalTimeSetter(owner).set(time)
        }
    }
    //endregion
}
