/*
 * Loads the sources for the request and publishes them to sourcesState; LoadVodDetailsJob launches
 * it on Dispatchers.Default after a successful details fetch.
 */
package app.vod.details

import app.movie.Identifier
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

internal class LoadListJob(
    private val viewModel: VodDetailsViewModel,
    private val request: Identifier
) {
    suspend fun run() {
        val target = viewModel.sourcesState
        val resolver = viewModel.resolver
        val result = resolver.sources.load(request)
        // A failed load publishes an empty list.
        target.value = result.getOrElse { emptyList() }
    }
}
