/*
 * Shows the rows of the VOD details screen as the view model builds them (header, seasons, cast,
 * related titles), and the failure of the item's load.
 */
package app.vod.details

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Puts the screen's rows into its adapter each time they change (the first commit's RowItemsUpdater). */
class DetailsViewJob(private val fragment: VodDetailsFragment) {
    suspend operator fun invoke() = coroutineScope {
        launch { BackdropJob(fragment)() }
        fragment.viewModel.itemsFlow.filterNotNull().collectLatest { rows ->
            withContext(Dispatchers.Main) { RowItemsUpdater(fragment, rows, null).invokeSuspend(Unit) }
        }
    }
}

/**
 * Shows the item's first image (backdrop, else cover: infoState) behind the rows, sharp and
 * blurred (the first commit's QueryCollector, through PosterImageUpdater), each at the screen's size.
 */
class BackdropJob(private val fragment: VodDetailsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.infoState
            .map { images -> images.firstOrNull { it != null } }
            .distinctUntilChanged()
            .collectLatest { url ->
                withContext(Dispatchers.Main) {
                    val binding = fragment.binding ?: return@withContext
                    val size = fragment.requireContext().getScreenSize()
                    for (view in listOf(binding.leftIcon, binding.rightIcon)) {
                        view.layoutParams = view.layoutParams.apply {
                            width = size.width
                            height = size.height
                        }
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                }
                if (url != null) QueryCollector(fragment).collect(url)
            }
    }
}

/** Tells the user that the item could not be loaded, then leaves the screen. */
fun VodDetailsFragment.showError(error: Throwable) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(R.string.information)
        .setMessage(error.message ?: error.toString())
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack() } }
        .show()
}
