/*
 * Opens playback for a movie or episode by navigating with a PlaybackAction built from the item's
 * id and content type.
 */
package app.tv.refresh

import androidx.navigation.fragment.findNavController
import app.movie.Category
import app.movie.Channel
import app.movie.ContentType
import app.movie.Episode
import app.movie.Movie
import app.movie.MovieSource
import app.tv.toast.PlaybackAction

internal class OpenItemCoroutine(
    private val item: MovieSource,
    private val fragment: StateProducer,
) {
    internal suspend operator fun invoke() {
        // Channels and categories return early, so only episodes and movies navigate.
        val (movieId, contentType) = when (item) {
            is Channel -> return

            is Episode -> {
                item.identifier to ContentType.Series
            }

            is Movie -> {
                item.identifier to ContentType.Movies
            }

            else -> return
        }
        val action = PlaybackAction(movieId, contentType, true)
        // Any navigation exception is swallowed, so a failed navigation leaves the current screen
        // unchanged.
        try {
            fragment.findNavController().navigate(action)
        } catch (t: Throwable) {
            // Navigation failures are ignored
        }
    }
}
