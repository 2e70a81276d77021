/*
 * Shows series or movie categories, with the type and category id read from required fragment
 * arguments. After the superclass step, A launches a CategoryLoadAction. refresh gets the matching
 * repository from the injector, loads the categories and stores them in a state flow. fetchItems
 * builds select-all and deselect-all rows, a title header and one split row per stored category.
 * The Live type is rejected with error in both refresh and fetchItems.
 */
package app.settings.actions

import android.os.Build
import android.os.Bundle
import com.zalsavia.ipflix.R
import di.injection
import entities.Category
import entities.CategoryRepository
import entities.Identifier
import fr.selleren.atv.scenes.settings.FilterVodPageRefreshInlinedEagerInjectDefaultClosure
import fr.selleren.atv.scenes.settings.FilterVodPageRefreshInlinedEagerInjectDefaultClosure2
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.direct
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.data.MoviesRepository
import repository.SeriesRepository
import app.data.VodPresenter

class FilterVodPage : BaseGridPage() {
    /**
     * Starts empty, so fetchItems returns only the three leading rows until refresh stores a
     * result.
     */
    private val categories = MutableStateFlow<List<CategoryRepository>>(emptyList())

    override fun A(savedInstanceState: Bundle?) {
        super.A(savedInstanceState)
        val loadAction = CategoryLoadAction(this)
        launchAction(loadAction)
    }

    override suspend fun fetchItems(): List<OptionEntry> {
        val selectAll = OptionItem(getString(R.string.select_all), BulkVisibilityAction(this, 0))
        val deselectAll = OptionItem(getString(R.string.deselect_all), BulkVisibilityAction(this, 1))
        // error throws IllegalStateException for Live, so this page only works when opened with
        // Series or Movies.
        val title = when (getCategoryType()) {
            Category.Type.Series -> getString(R.string.series)
            Category.Type.Movies -> getString(R.string.movies)
            Category.Type.Live -> error("")
        }
        val header = listOf<OptionEntry>(selectAll, deselectAll, OptionHeader(title))

        val value = categories.value
        val arrayList = ArrayList<SplitItem>(value.size)
        for (category in value) {
            val name = category.name.value
            val categoryVisibility = category.visibility
            // A missing visibility counts as visible. Only a non-null visibility whose visible is
            // false gets the hidden icon.
            val icon = if (categoryVisibility != null && !categoryVisibility.visible) R.drawable.ic_hidden else R.drawable.ic_visible
            val showToggle = CategoryToggle(this, category, 0)
            val hideToggle = CategoryToggle(this, category, 1)
            arrayList.add(SplitItem(name, icon, showToggle, hideToggle))
        }
        // The three leading rows always come first, followed by categories in the order the
        // repository returned them.
        return header + arrayList
    }

    fun getCategoryId(): Identifier {
        val bundle = requireArguments()
        // An absent key yields null, and the final !! then throws NullPointerException, so callers
        // must supply category_id.
        val serializable: Identifier? = if (!bundle.containsKey("category_id")) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("category_id", Identifier::class.java)
        } else {
            bundle.getSerializable("category_id") as Identifier
        }
        return serializable!!
    }

    fun getCategoryType(): Category.Type {
        val bundle = requireArguments()
        // Uses the same lookup and failure rules as getCategoryId, but with the key type.
        val serializable: Category.Type? = if (!bundle.containsKey("type")) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("type", Category.Type::class.java)
        } else {
            bundle.getSerializable("type") as Category.Type
        }
        return serializable!!
    }

    // Loads the categories of the page's type and publishes them, or an empty list on failure
    @Suppress("UNCHECKED_CAST")
    internal suspend fun refresh() {
        // The repository is resolved by generic type token: SeriesRepository for Series and
        // MoviesRepository for Movies, each used as a VodPresenter.
        val repository: VodPresenter = when (getCategoryType()) {
            Category.Type.Series -> {
                val typeToken = typeToken(FilterVodPageRefreshInlinedEagerInjectDefaultClosure().superType) as JVMTypeToken<SeriesRepository>
                injection.direct.Instance(GenericJVMTypeTokenDelegate(typeToken, SeriesRepository::class.java), null)
            }
            Category.Type.Movies -> {
                val typeToken = typeToken(FilterVodPageRefreshInlinedEagerInjectDefaultClosure2().superType) as JVMTypeToken<MoviesRepository>
                injection.direct.Instance(GenericJVMTypeTokenDelegate(typeToken, MoviesRepository::class.java), null)
            }
            Category.Type.Live -> error("")
        }

        val result = repository.listByCategory(this.getCategoryId(), Int.MAX_VALUE)
        // A failed or null result replaces the list with an empty one, dropping any categories
        // loaded earlier.
        this.categories.value = result.getOrNull() ?: emptyList()
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
