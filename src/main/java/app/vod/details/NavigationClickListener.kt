/*
 * Handles a click on a details item and picks its action from the kind code given at construction.
 * Kinds 0 and 1 launch source resolution on the view model's scope with Dispatchers.Default, using
 * ResolveVodSource and ResolveMovieStream respectively. Any other kind navigates to playback
 * through the fragment's nav controller. invoke only forwards to handleClick, so the listener fits
 * anywhere a (Fragment) -> Unit is expected.
 */
package app.vod.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.f0
import app.ui.dispatchAction
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import app.movie.MovieDetails
import app.movie.Movie
import app.movie.Series
import app.movie.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.PlaybackAction
import ze.r_2

class NavigationClickListener(
    private val viewModel: VodDetailsViewModel,
    private val item: MovieDetails,
    private val kind: Int
) : (Fragment) -> Unit {

    /**
     * This constructor fixes kind at 2, which falls through to the else branch and navigates to
     * playback.
     */
    constructor(item: MovieDetails, viewModel: VodDetailsViewModel) : this(viewModel, item, 2)

    fun handleClick(fragment: Fragment) {
        // Kinds 0 and 1 never touch the fragment. Other kinds need it for the nav controller, and
        // item types other than Movie and Series do nothing.
        when (kind) {
            0 -> viewModel.viewModelScope.launch(Dispatchers.Default) { ResolveVodSource(viewModel, item)() }
            1 -> viewModel.viewModelScope.launch(Dispatchers.Default) { ResolveMovieStream(viewModel, item)() }
            else -> when (item) {
                is Movie -> {
                    f0(fragment.findNavController(), PlaybackAction(item.identifier, ContentType.Movies, false))
                }

                is Series -> {
                    // For a series, a non-null result of r_2.Z1 on the episodes supplies the
                    // identifier that is played as ContentType.Series. A null result skips
                    // navigation and dispatches ErrorMessageSupplier with code 2 instead.
                    r_2.Z1(item.episodes)
                        ?.let { episode ->
                            f0(
                                fragment.findNavController(),
                                PlaybackAction(
                                    episode.identifier,
                                    ContentType.Series,
                                    false
                                )
                            )
                        } ?: run {
                        dispatchAction(
                            ErrorMessageSupplier(
                                viewModel,
                                2
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun invoke(fragment: Fragment) {
        handleClick(fragment)
    }
}
