/*
 * Wraps a downstream collector so that a ContentType flow reaches it only when a value matches one
 * chosen state.
 */
package app.home

import app.movie.ContentType
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the values equal to expectedState.
internal class ModeFilteredCollector(
    private val downstream: FlowCollector<ContentType>,
    private val expectedState: ContentType,
    private val mode: Int,
) : FlowCollector<ContentType> {
    /**
     * A value that does not match returns at once. A match suspends until downstream.emit
     * finishes, so upstream waits on a slow consumer.
     */
    override suspend fun emit(value: ContentType) {
        when (mode) {
            0 -> {
                if (value == expectedState) downstream.emit(value)
            }

            1 -> {
                if (value == expectedState) downstream.emit(value)
            }

            else -> {
                if (value == expectedState) downstream.emit(value)
            }
        }
    }
}
