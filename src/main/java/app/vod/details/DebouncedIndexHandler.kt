/*
 * Waits 500 ms, then passes the index to IndexDelay on the main context; cancelling during the
 * wait drops it.
 */
package app.vod.details

import app.util.withMainContext
import kotlinx.coroutines.delay

internal class DebouncedIndexHandler(
    private val player: SelectionPositionUpdater,
) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        delay(500L)
        withMainContext(IndexDelay(player, value))
    }
}
