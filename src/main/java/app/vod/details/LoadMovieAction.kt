package app.vod.details

import app.data.SeriesBinding
import app.movie.MediaType
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.MovieSource
import app.playback.PlaybackAction
import app.util.NoProvider

class LoadMovieAction(
    private val action: PlaybackAction,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            val (item, video) = load()
            viewModel.pendingResult.setValue(item)
            viewModel.playerState.setValue(video)
        }.onFailure(viewModel.selection::setValue)
    }

    private suspend fun load(): Pair<MovieDetails, MovieSource> {
        val identifier = action.identifier
        return when (action.kind) {
            MediaType.MOVIES -> {
                val item = viewModel.resolver.resolveDetails(identifier, NoProvider).getOrThrow() as Movie
                val withPlayback = item.copy(
                    playback = if (action.withPlayback) item.playback else null,
                )
                withPlayback to withPlayback
            }
            MediaType.SERIES -> {
                val repo = viewModel.resolver as SeriesBinding
                val episode = repo.findEpisode(identifier).getOrThrow()
                    .let { it.withPlayback(if (action.withPlayback) it.playback else null) }
                val showDetails = repo.resolveDetails(episode.series, NoProvider).getOrThrow()
                showDetails to episode
            }
            MediaType.CHANNELS -> error("")
        }
    }
}
