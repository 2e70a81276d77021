/*
 * Fetches a title's details in two passes and publishes the outcome to the view model. A DEFAULT
 * fetch is shown at once, then a REFRESH fetch decides success or failure. Success replaces the
 * details and starts source loading, favourite resolution and list loading in the given scope;
 * failure keeps what is already shown and records the error. The loaded flag is set in either
 * case.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodDetailsResolver as VodPresenter
import app.movie.Identifier
import app.data.FetchMode
import app.util.Lists
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import fr.selleren.atv.scenes.vod_details.visual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadVodDetailsJob(
    private val viewModel: VodDetailsViewModel,
    private val request: Identifier
) {
    suspend fun run(scope: CoroutineScope) {
        val resolver: VodPresenter = viewModel.resolver
        val initial = resolver.fetch(request, FetchMode.DEFAULT)
        var details = initial
        // The first result is shown right away, then the details are fetched again with the mode derived from the request.
        if (initial.isSuccess) {
            viewModel.detailsState.value = initial.getOrThrow()
            details = runCatching { resolver.fetch(request, FetchMode.REFRESH).getOrThrow() }
        }
        // details still holds the first failure when the DEFAULT fetch failed, so either failed
        // pass reaches this branch.
        if (details.isFailure) {
            viewModel.infoState.value =
                Lists.of(viewModel.detailsState.value?.visual()?.backdrop, viewModel.detailsState.value?.visual()?.cover)
            viewModel.errorState.value = details.exceptionOrNull()
        } else {
            val full = details.getOrThrow()
            viewModel.infoState.value = Lists.of(full.visual().backdrop, full.visual().cover)
            viewModel.detailsState.value = full
            // Cancelling the previous job first leaves one source load running per view model.
            viewModel.currentJob?.cancel()
            viewModel.currentJob = scope.launch(Dispatchers.IO) { viewModel.loadSources(full) }
            scope.launch(Dispatchers.Default) { ResolveAndPublishJob(full, viewModel, request).run() }
            scope.launch(Dispatchers.Default) { LoadListJob(viewModel, request).run() }
        }
        viewModel.loaded = true
    }
}
