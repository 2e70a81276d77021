/*
 * What the customization screen (CustomizeFragment, CustomizeViewModel) works with: the stored
 * playlist, its categories with the user's visibility, the visibility's store, and the card of a
 * category (a toggle: shown or hidden).
 */
package app.scenes

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.lifecycle.viewModelScope
import app.catalog.CategoryRepository
import app.data.PlaylistStore
import app.movie.Category
import app.movie.ContentType
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Visibility
import app.settings.actions.ToggleItem
import app.settings.binding.ToggleItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/** The stored playlist [id]. */
internal suspend fun PlaylistStore.getPlaylist(id: String): Result<ProviderAccount> = fetch(id)

/** The categories of [type] of [account], with the user's visibility. */
internal suspend fun CategoryRepository.getCategories(account: ProviderAccount, type: ContentType): Result<List<Category>> =
    runCatching { loadCategoriesWithUserData(account, type) }

/** Stores the [visibility] of the category [id]. */
internal suspend fun CategoryRepository.fetchWith(id: Identifier, visibility: Visibility): Result<Category> =
    runCatching { syncCategories(id, visibility) }

/** Stores the [visibility] of the category [id] (one of a batch). */
internal suspend fun CategoryRepository.fetchList(id: Identifier, visibility: Visibility): Result<Category> =
    fetchWith(id, visibility)

/** A category of the customization screen: its name and whether it is shown; a click switches it. */
class CategoryTogglePresenter(private val fragment: CustomizeFragment) : Presenter() {
    private val toggles = ToggleItemDelegate()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = toggles.onCreateViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val category = item as Category
        val visible = category.visibility?.visible ?: true
        toggles.onBindViewHolder(viewHolder, ToggleItem(category.name, { checked: Boolean ->
            val model = fragment.viewModel
            val changed = Category(category.identifier, category.name, category.num, category.type, Visibility(checked, Clock.System.now()), category.favoriteStatus)
            model.viewModelScope.launch(Dispatchers.Default) { SaveSelectionJob(model, changed).run(this) }
        }, visible))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = toggles.onUnbindViewHolder(viewHolder)
}
