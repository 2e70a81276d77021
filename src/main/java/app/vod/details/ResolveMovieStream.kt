/*
 * Resolves the stream for a movie's details, publishes it to progressState and clears
 * favoriteState. It stops silently if prepare fails, or if resolveDetails fails or yields null,
 * and then leaves both states untouched.
 */
package app.vod.details

import app.movie.MovieDetails
import app.movie.providerFor
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class ResolveMovieStream(
    private val viewModel: VodDetailsViewModel,
    private val source: MovieDetails,
) {
    suspend operator fun invoke() {
        val prepared = viewModel.resolver.prepare(source.identifier).isSuccess
        if (!prepared) return
        val stream = runCatching {
            viewModel.resolver.resolveDetails(
                identifier = source.identifier,
                provider = source.identifier.providerFor(),
            ).getOrThrow()
        }.getOrNull() ?: return
        viewModel.progressState.value = stream
        viewModel.favoriteState.value = null
    }
}
