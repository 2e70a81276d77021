/*
 * Shows a VOD details screen as a leanback grid whose adapter maps header, row, row item and
 * footer classes to presenters. On binding creation it picks a repository by content type and
 * starts the details load unless one is already running. onLoad then launches jobs that build the
 * details view, follow the grid's scroll flag and collect the view model state. Stopping marks the
 * model as refreshing and cancels its pending jobs, so the next start launches a refresh.
 */
package app.vod.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.cards.SimpleRowPresenter
import app.cards.TrackInfoBinder
import app.movie.ContentType
import app.movie.Identifier
import app.movie.dp
import app.ui.binding.AbstractImageGridBinding
import app.di.injection
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import app.data.ProfileStore as MoviesRepository
import app.data.LocalRepo as SeriesRepository
import app.ui.BindingFragment
import app.ui.observeItems
import app.ui.withMainContext
import kotlin.reflect.KClass
import androidx.navigation.toRoute
import fr.selleren.atv.scenes.vod_details.invoke
import ui.ApiError

class VodDetailsFragment : BindingFragment<AbstractImageGridBinding>(VodDetailsInflater) {

    val viewModel by viewModels<VodDetailsViewModel>()
    val adapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(HeaderItem::class.java, HeaderPresenter())
        addClassPresenter(Row::class.java, SimpleRowPresenter())
        addClassPresenter(RowItem::class.java, SimpleRowPresenter())
        addClassPresenter(Footer::class.java, TrackInfoBinder())
        }
    )

    override fun onStop() {
        // The flag lives in the view model and outlasts the stop, so onStart knows to relaunch
        // loading after the cancellations below.
        viewModel.isRefreshing = true
        viewModel.selectedSource?.cancel()
        viewModel.selection?.cancel()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isRefreshing) {
            val model = viewModel
            // Launched in the view model scope rather than the load scope, so the refresh is not
            // bound to the fragment's view.
            model.viewModelScope.launch(Dispatchers.Main) {
                RefreshItemJob(model)()
            }
        }
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        val model = withMainContext { viewModel }
        val grid = binding?.grid
        // Without a binding the flag is a single false, so the collector still receives one value.
        val hasItems = if (grid != null) {
            grid.observeScrolled().distinctUntilChanged()
        } else {
            flowOf(false)
        }
        val visibility = hasItems
        scope.launch(Dispatchers.Main) {
            DetailsViewJob(this@VodDetailsFragment)()
        }
        scope.launch(Dispatchers.Main) {
            CollectFlagJob(visibility, this@VodDetailsFragment)()
        }
        scope.launch(Dispatchers.Main) {
            VodDetailsStateCollector(model, this@VodDetailsFragment)(this)
        }
    }

    override fun onBindingCreated(binding: AbstractImageGridBinding) {
        val model = viewModel
        val currentId = destination.id
        val currentState = destination
        // A model that is already loading keeps its job; otherwise any earlier selection job is
        // cancelled before a new load starts, so only one load runs at a time.
        if (!model.isLoading) {
            // The repository is chosen once per model: Series uses SeriesRepository, Movies uses
            // MoviesRepository, and Live throws an error.
            if (model.currentItem == null) {
                model.currentItem = when (currentState.type) {
                    ContentType.Series -> injection.direct.instance<SeriesRepository>()
                    ContentType.Movies -> injection.direct.instance<MoviesRepository>()
                    ContentType.Live -> error("")
                }
            }
            model.selection?.cancel()
            model.selection = model.viewModelScope.launch(Dispatchers.Main) {
                LoadVodDetailsJob(model, currentId)()
            }
        }
        binding.rightIcon.alpha = 0f
        binding.grid.adapter = ItemBridgeAdapter(adapter)
        val screenSize = requireContext().getScreenSize()
        // Top padding is a fifth of the screen height, e.g. 216 px on a 1080 px tall screen.
        val topPadding = (screenSize.height * 0.2).toInt()
        binding.grid.setPadding(0, topPadding, 0, 48.dp.toPixels())
    }

    // This screen's route, read from the navigation arguments.
    val destination: ApiError
        get() = findNavController().currentBackStackEntry!!.toRoute<ApiError>()

    /** [this] dimension in pixels. */
    private fun app.movie.Dimension.toPixels(): Int = resolveInt(this)
}
