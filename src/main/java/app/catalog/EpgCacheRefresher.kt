package app.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

class EpgCacheRefresher(
    private val scope: CoroutineScope,
) {
    // Reloads the cached current EPG entries every five minutes while the scope is active.
    suspend fun refresh() {
        while (scope.isActive) {
            EpgCacheHolder.currentEpg = EpgCacheHolder.findCurrent()

            delay(5.minutes)
        }
    }
}
