package fr.selleren.atv.scenes.settings

import android.os.Build
import androidx.core.os.bundleOf
import app.catalog.CategoryRepository
import app.data.PlaylistState
import app.data.PlaylistStore
import app.di.eagerInject
import app.movie.Category
import app.movie.ContentType
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Visibility
import app.settings.actions.ActionItem
import app.settings.actions.BaseGridPage
import app.settings.actions.FilterCategoriesAction
import app.settings.actions.FilterCategoriesLoadAction
import app.settings.actions.HeaderItem
import app.settings.actions.LoadFilterCategories
import app.settings.actions.SplitItem
import com.zalsavia.ipflix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock

/**
 * Shows or hides the categories of one content type (live TV, movies or series) of a playlist
 * (arguments `playlist_id` and `type`): show all, hide all (FilterCategoriesAction), and per
 * category its visibility (right button, FilterCategoriesLoadAction). For live TV the left button
 * opens the category's channels ([FilterChannelPage]).
 */
class FilterCategoriesPage : BaseGridPage() {

    /** The playlists, categories and category visibility the page's jobs read and write. */
    class FilterModel {
        /** The stored playlist [id]. */
        suspend fun getPlaylist(id: String): Result<ProviderAccount> = eagerInject<PlaylistStore>().fetch(id)

        /** The categories of [type] of [account], with the user's visibility. */
        suspend fun getCategories(account: ProviderAccount, type: ContentType): Result<List<Category>> =
            runCatching { eagerInject<CategoryRepository>().loadCategoriesWithUserData(account, type) }

        /** The categories of [type] of [account], read again after a change. */
        suspend fun loadWith(account: ProviderAccount, type: ContentType): Result<List<Category>> = getCategories(account, type)

        /** Stores the [visibility] of the category [id]. */
        suspend fun fetchList(id: Identifier, visibility: Visibility) {
            eagerInject<CategoryRepository>().syncCategories(id, visibility)
        }
    }

    private val model = FilterModel()

    val playlistRepository: FilterModel get() = model
    val categoryRepository: FilterModel get() = model
    val itemLoader: FilterModel get() = model
    val channelViewModel: Lazy<FilterModel> = lazyOf(model)
    val viewModel: Lazy<FilterModel> = lazyOf(model)

    /** The categories listed, as last loaded. */
    val categoriesFlow = MutableStateFlow<List<Category>>(emptyList())
    val categories: MutableStateFlow<List<Category>> get() = categoriesFlow

    /** The content type of the page. */
    fun readFilterArgument(): ContentType {
        val bundle = requireArguments()
        return if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARGUMENT_TYPE, ContentType::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARGUMENT_TYPE) as ContentType
        }
    }

    /** Runs [task] as a page action; the rows reload after it. */
    fun launchJob(task: suspend () -> Unit) = launchAction(task)

    override suspend fun getItems(): List<Any> {
        runCatching { LoadFilterCategories(this)() }
        val type = readFilterArgument()
        val items = ArrayList<Any>()
        items.add(ActionItem(getString(R.string.select_all), FilterCategoriesAction(this, 0), false, null, 8))
        items.add(ActionItem(getString(R.string.deselect_all), FilterCategoriesAction(this, 1), false, null, 8))
        items.add(
            HeaderItem(
                getString(
                    when (type) {
                        ContentType.Live -> R.string.live_tv
                        ContentType.Movies -> R.string.movies
                        ContentType.Series -> R.string.series
                    }
                )
            )
        )
        for (category in categoriesFlow.value) {
            val visible = category.visibility?.visible ?: true
            val toggled = Category(category.identifier, category.name, category.num, category.type, Visibility(!visible, Clock.System.now()), category.favoriteStatus)
            items.add(
                SplitItem(
                    category.name,
                    if (visible) R.drawable.ic_visible else R.drawable.ic_hidden,
                    { if (type == ContentType.Live) openChannels(category.identifier) },
                    { launchJob { FilterCategoriesLoadAction(this, toggled)(); eagerInject<PlaylistState>().events += type } },
                )
            )
        }
        return items
    }

    /** Opens the channels of the live category [id] in the settings' right pane. */
    fun openChannels(id: Identifier) {
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .replace(R.id.right, FilterChannelPage.newFragment(id), null)
            .commit()
    }

    companion object {
        const val ARGUMENT_PLAYLIST = "playlist_id"
        const val ARGUMENT_TYPE = "type"

        /** The content type of [page]. */
        @JvmStatic
        fun categoryType(page: FilterCategoriesPage): ContentType = page.readFilterArgument()

        /** The page of the categories of [type] of the playlist [playlistId]. */
        @JvmStatic
        fun newFragment(playlistId: String?, type: ContentType): FilterCategoriesPage =
            FilterCategoriesPage().apply { arguments = bundleOf(ARGUMENT_PLAYLIST to playlistId, ARGUMENT_TYPE to type) }
    }
}
