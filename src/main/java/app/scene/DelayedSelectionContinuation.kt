package app.scene

import app.movie.MovieDetails
import kotlinx.coroutines.delay

/**
 * Waits briefly after a selection and returns the selected details, if any.
 */
class DelayedSelectionContinuation : suspend (Any?) -> MovieDetails? {

    override suspend fun invoke(owner: Any?): MovieDetails? {
        val requestedItem = owner
        delay(100L)
        return requestedItem as? MovieDetails
    }
}
