/*
 * Turns the system clock into a timed stream: when a flow runs invoke, it waits one period, reads
 * the current instant and emits it, repeating until cancelled.
 */
package app.websocket.stomp

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Emits the current instant every [periodMillis] for as long as the collecting job is active. */
class PeriodicTicker(private val periodMillis: Long) {
    suspend operator fun invoke(collector: FlowCollector<Instant>) {
        // A missing Job also counts as active, so the loop ends only through cancellation.
        while (currentCoroutineContext()[Job]?.isActive != false) {
            delay(periodMillis)
            val currentDateTime = Clock.System.now()
            collector.emit(currentDateTime)
        }
    }
}
