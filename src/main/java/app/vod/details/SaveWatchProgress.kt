package app.vod.details

import app.movie.Episode
import app.movie.Movie
import app.movie.MovieSource
import app.movie.Playback
import app.progress.SavedProgress
import app.time.DateTime
import java.time.Clock

class SaveWatchProgress(
    private val item: MovieSource?,
    private val viewModel: PlayerViewModel,
    private val progress: SavedProgress,
) {
    suspend operator fun invoke() {
        val nonNull: MovieSource = item ?: return
        // Only episodes and movies keep a watch position.
        if (nonNull !is Episode && nonNull !is Movie) return

        val resolver = viewModel.resolver
        val identifier = nonNull.identifier
        val now = DateTime(Clock.systemUTC().instant())
        resolver.savePlayback(
            identifier = identifier,
            playback = Playback(now, progress.position, progress.duration),
        )
    }
}
