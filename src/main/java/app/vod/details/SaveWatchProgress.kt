/*
 * Saves the current position and duration for a movie or an episode through the view model's
 * resolver, stamped with the current UTC time. Null items and other kinds of source return without
 * saving anything.
 */
package app.vod.details

import app.movie.Episode
import app.movie.Movie
import app.movie.MovieSource
import app.movie.Playback
import fr.selleren.common.player.PlaybackState as SavedProgress
import fr.selleren.atv.scenes.vod_details.savePlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.toKotlinInstant
import java.time.Clock

class SaveWatchProgress(
    private val item: MovieSource?,
    private val viewModel: PlayerViewModel,
    private val progress: SavedProgress,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nonNull: MovieSource = item ?: return
        // Only episodes and movies keep a watch position.
        if (nonNull !is Episode && nonNull !is Movie) return

        val resolver = viewModel.resolver
        val identifier = nonNull.identifier
        val now = Clock.systemUTC().instant().toKotlinInstant()
        resolver.savePlayback(
            identifier = identifier,
            playback = Playback(now, progress.position.value, progress.duration.value),
        )
    }
}
