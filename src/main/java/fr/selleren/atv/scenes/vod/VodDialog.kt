/*
 * The VOD dialog (route ui.ScreenAction, layout dialog_vod): the sources of a movie or series, the
 * title itself and the same title in the other playlists, each with its name and category (read by
 * the first commit's loadGroups, listed through its CollectItemsContinuation on its
 * NameDescriptionDelegate cards). The focused source's image, title and synopsis show above the
 * list (the first commit's ObserveGridContinuation, through ShowSelectionContinuation and
 * BindVodDetailsCoroutine; for the first source once loaded); a click opens that source's details
 * (its ClickHandler). Opened by a long press on a VOD card and by the "other sources" action of the
 * details.
 */
package fr.selleren.atv.scenes.vod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import app.catalog.CategoryRepository
import app.data.ContentSource2
import app.data.LocalRepo
import app.data.ProfileStore
import app.di.eagerInject
import app.movie.ContentType
import app.movie.MovieDetails
import app.scene.ObserveGridContinuation
import app.scene.ShowSelectionContinuation
import app.scene.CollectItemsContinuation
import app.scene.NameDescriptionDelegate
import app.scene.loadGroups
import app.movie.Category
import app.movie.Description
import app.movie.Identifier
import app.movie.Movie
import app.movie.Series
import fr.selleren.atv.scenes.vod_details.fetchItem
import androidx.leanback.widget.DiffCallback
import app.ui.BindingDialogFragment
import app.ui.binding.ImageGridBaseBinding
import app.ui.binding.ImageGridBinding
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.findOtherSources
import fr.selleren.atv.scenes.vod_details.getCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import ui.ScreenAction

/** The dialog's list of sources, filled as a whole (submitList, as SubmitDialogAction calls it). */
class SourcesAdapter(presenter: NameDescriptionDelegate) : ArrayObjectAdapter(presenter) {
    fun submitList(items: List<*>, diff: DiffCallback<*>?) = setItems(items, diff)
}

/** How the dialog's title is read: as stored, or with its provider's details ([Provider]). */
enum class ResolveMode { Default, Provider }

/** The second read of the title [id]: with its provider's details when it has none stored. */
@Suppress("UNUSED_PARAMETER")
fun resolveModeFor(id: Identifier): ResolveMode = ResolveMode.Provider

/** The category [id] (CategoryResolver.resolve, as loadGroups calls it). */
@Suppress("UNUSED_PARAMETER")
suspend fun CategoryRepository.resolve(id: Identifier, mode: ResolveMode): Result<Category> = getCategory(id)

/** [this] movie with [description]. */
fun Movie.copy(description: Description): Movie =
    Movie.copy(this, null, null, null, null, null, null, description, null, 0x1FFFF and 0x400.inv())

/** [this] series with [description]. */
fun Series.copy(description: Description): Series =
    Series.copy(this, null, null, null, null, null, null, description, null, 0xFFFF and 0x800.inv())

/** The title of a VOD dialog and its sources, read from the local [store] of its kind. */
class VodDialogSources(private val store: ContentSource2) {
    /** The title [id], as stored or with its provider's details. */
    suspend fun resolve(id: Identifier, mode: ResolveMode): Result<MovieDetails> =
        fetchItem(store, id, mode == ResolveMode.Provider)

    /** The title's sources. */
    val related = Related()

    inner class Related {
        /** The title [id] and the same title in the other enabled playlists. */
        suspend fun load(id: Identifier): Result<List<MovieDetails>> = runCatching {
            val item = store.findById(id) as MovieDetails
            listOf(item) + findOtherSources(store, item)
        }
    }
}

class VodDialog : BindingDialogFragment<ImageGridBaseBinding>({ inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
    ImageGridBinding(inflater.inflate(R.layout.dialog_vod, parent, attach))
}) {

    /** The title whose sources are listed; its header shows when a source has none to show. */
    @JvmField
    val detailsState = MutableStateFlow<MovieDetails?>(null)

    /** The title's details as loadGroups publishes them. */
    val details: MutableStateFlow<MovieDetails?> get() = detailsState

    /** The title's sources: itself and the same title in the other playlists. */
    val relatedItems = MutableStateFlow<List<MovieDetails>>(emptyList())

    /** What loadGroups reads the title and its sources through. */
    lateinit var resolver: VodDialogSources

    /**
     * The sources listed by the dialog (the first commit's NameDescriptionDelegate: name and category; a click
     * opens the source's details); the first commit's SubmitDialogAction fills it.
     */
    @JvmField
    val adapter = SourcesAdapter(NameDescriptionDelegate())

    private val sources get() = adapter

    private val route: ScreenAction
        get() = findNavController().currentBackStackEntry!!.toRoute<ScreenAction>()

    override fun onDialogCreated(binding: ImageGridBaseBinding, dialog: ComponentDialog) {
        binding.gridView.adapter = ItemBridgeAdapter(sources)
    }

    /** The focused source's header (the first commit's ObserveGridContinuation and DelayedSelectionContinuation). */
    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch { ObserveGridContinuation(this@VodDialog)(this) }
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        val action = withContext(Dispatchers.Main) { route }
        val store: ContentSource2 = when (action.type) {
            ContentType.Series -> eagerInject<LocalRepo>()
            else -> eagerInject<ProfileStore>()
        }
        resolver = VodDialogSources(store)
        // The sources are listed as they are read (the first commit's CollectItemsContinuation,
        // through LoadItemsContinuation and SubmitDialogAction).
        scope.launch { CollectItemsContinuation(relatedItems, this@VodDialog)(this) }
        // The title and its sources, each with its category's name (the first commit's loadGroups).
        val found = withContext(Dispatchers.IO) {
            loadGroups(action)
            relatedItems.value
        }
        if (found.isEmpty()) withContext(Dispatchers.Main) { dismiss() }
        // The first source's header shows on the main thread (the first commit's ShowSelectionContinuation).
        found.firstOrNull()?.let { ShowSelectionContinuation(this)(it) }
    }
}
