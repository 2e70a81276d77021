/*
 * Fetches the details and the playable source for a PlaybackAction and hands both to
 * PlayerViewModel. load picks a fetch path from the action's type, and invoke publishes the pair
 * or stores any thrown error in selection.
 */
package app.vod.details

import app.data.LocalRepo as SeriesBinding
import app.movie.ContentType as MediaType
import app.movie.Episode
import app.movie.Movie
import app.movie.MovieDetails
import app.movie.MovieSource
import app.tv.toast.PlaybackAction
import app.load.LoadMode
import app.load.fetchEpisode
import app.load.loadWithFilter
import app.data.ProfileStore

class LoadMovieAction(
    private val action: PlaybackAction,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        // Any throw from load lands in onFailure, so neither state is set then; that includes a
        // failed cast of resolver or a failed getOrThrow.
        runCatching {
            val (item, video) = load()
            viewModel.pendingResult.value = item
            viewModel.playerState.value = video
        }.onFailure { viewModel.selection.value = it }
    }

    private suspend fun load(): Pair<MovieDetails, MovieSource> {
        val identifier = action.id
        return when (action.type) {
            MediaType.Movies -> {
                val item = (viewModel.resolver as ProfileStore).loadWithFilter(identifier, LoadMode.DEFAULT).getOrThrow()
                // The saved playback is kept only when action.resume is set; otherwise it is
                // cleared to null.
                val withPlayback = Movie.copy(
                    item, null, null, null, null, null, null, null, if (action.resume) item.playback else null, 0x1FFFF and 0x2000.inv(),
                )
                // For a movie, the same object serves as both the details and the source.
                withPlayback to withPlayback
            }
            MediaType.Series -> {
                val repo = viewModel.resolver as SeriesBinding
                val episode = repo.fetchEpisode(identifier).getOrThrow()
                    .let { Episode.withPlayback(it, if (action.resume) it.playback else null) }
                val showDetails = repo.getSeries(episode.series)
                showDetails to episode
            }
            // Live actions throw here, and the error ends up in selection.
            MediaType.Live -> error("")
        }
    }
}
