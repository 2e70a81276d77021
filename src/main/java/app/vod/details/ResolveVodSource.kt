/*
 * Resolves an item through the view model's resolver, passing its identifier and r1() of its
 * favorite status. The call returns a Kotlin Result: a failure goes to ErrorReporter through
 * flowCollectFromIO, and a success is stored in progressState.
 */
package app.vod.details

import com.bumptech.glide.r1
import app.ui.flowCollectFromIO
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import app.movie.MovieDetails

class ResolveVodSource(
    private val viewModel: VodDetailsViewModel,
    private val item: MovieDetails
) {
    suspend operator fun invoke() {
        val resolver = viewModel.resolver

        val result = resolver.resolve(item.identifier, item.favoriteStatus.r1())

        result.exceptionOrNull()?.let { throwable ->
            flowCollectFromIO {
                ErrorReporter(viewModel, throwable)()
            }
        } ?: run {
            viewModel.progressState.value = result.getOrThrow()
        }
    }
}
