package app.scene

import androidx.leanback.widget.c0_2
import app.movie.MovieDetails
import kotlinx.coroutines.delay

/**
 * Waits briefly after a selection and returns the selected details, if any.
 */
class DelayedSelectionContinuation : suspend (c0_2) -> MovieDetails? {

    override suspend fun invoke(owner: c0_2): MovieDetails? {
        val requestedItem = owner
        delay(100L)
        return requestedItem.S as? MovieDetails
    }
}
