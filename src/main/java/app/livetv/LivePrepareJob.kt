package app.livetv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Before a live channel plays: waits the delay the zap asked for (none for a direct choice). */
class LivePrepareJob(private val channel: DelayedChannel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(channel.delayBeforePlay)
    }
}
