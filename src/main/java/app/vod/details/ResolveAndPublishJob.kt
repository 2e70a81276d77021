/*
 * Publishes the favourite state for a title: details flagged by isBadMetaData get null without a
 * resolver call, otherwise the resolver result, null on failure.
 */
package app.vod.details

import app.movie.Identifier
import app.movie.MovieDetails
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

internal class ResolveAndPublishJob(
    private val session: MovieDetails,
    private val viewModel: VodDetailsViewModel,
    private val request: Identifier
) {
    suspend fun run() {
        if (session.isBadMetaData()) {
            viewModel.favoriteState.value = null
        } else {
            val resolved = viewModel.resolver.resolve(request)
            viewModel.favoriteState.value = resolved.getOrNull()
        }
    }
}
