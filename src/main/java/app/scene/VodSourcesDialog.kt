/*
 * Shows a grid of the other sources for one movie or series. When the restartable jobs launch, it
 * picks the repository for the content type, loads the item's details, then fetches its sync items
 * and retitles each one with its category name. Results reach the shared adapter on the main
 * thread. If building the source list fails, only the details item is shown.
 */
package app.scene

import android.widget.Toast
import androidx.activity.k_2
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.data.ItemLoader
import app.data.MoviesRepository
import app.data.SeriesRepository
import app.data.VodPresenter
import app.di.inject
import app.movie.ContentType
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.Series
import app.query.ContentSubTypeFilter
import app.ui.BindingDialogFragment
import app.ui.ViewHelpers
import app.ui.ViewHelpers.withMainContext
import app.ui.binding.GridBaseBinding2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtherVodSourcesDialog : BindingDialogFragment<GridBaseBinding2>(OtherVodSourcesInflater) {

    /**
     * Both must be set before the jobs launch, or reading them throws.
     */
    lateinit var id: Identifier
    lateinit var type: ContentType

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        val resolver: VodPresenter by when (type) {
            ContentType.Series -> inject<SeriesRepository>()
            ContentType.Movies -> inject<MoviesRepository>()
            // Live content has no repository here, so error throws and no job starts.
            ContentType.Live -> error("")
        }
        scope.launch(Dispatchers.IO) {
            val details = resolver.loadWithFilter(id, ContentSubTypeFilter).getOrElse { error ->
                ViewHelpers.runOnMain {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }
                // A failed details load ends the dialog and returns from the coroutine, so nothing
                // is listed.
                dismiss()
                return@launch
            }

            val providers = resolver.syncFetcher.syncItems(id).mapCatching { list ->
                val categoryResolver by inject<ItemLoader>()
                // Each source shows its category name in place of the description title
                list.mapTo(ArrayList()) { sub ->
                    val desc = sub.description
                    // getOrThrow turns any failed category lookup into a failure of the whole
                    // mapCatching. With three sources where the second lookup fails, the grid
                    // shows only the details item.
                    val category = categoryResolver.fetchWith(sub.category, ContentSubTypeFilter).getOrThrow()
                    val newDescription = Description(category.name, desc.longText)
                    when (sub) {
                        is Movie -> sub.copy(description = newDescription)
                        is Series -> sub.copy(description = newDescription)
                    }
                }
            }

            providers.fold(
                onSuccess = { list ->
                    withMainContext {
                        // A null diff callback makes setItems replace the whole contents.
                        adapter.setItems(list, null)
                    }
                },
                onFailure = {
                    withMainContext {
                        adapter.add(details)
                    }
                }
            )
        }
    }

    private val adapter = ArrayObjectAdapter(FadingView())

    override fun GridBaseBinding2.onDialogCreated(dialog: k_2) {
        grid.adapter = ItemBridgeAdapter(adapter, null)
    }

    companion object
}
