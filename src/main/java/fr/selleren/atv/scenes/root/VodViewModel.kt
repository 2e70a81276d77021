/*
 * State of a Movies or Series tab (app.scene.FocusModule): the visible categories of the current
 * playlist, one paged row per category, and the chosen display (all categories as rows, or the
 * titles of one category as a grid).
 */
package fr.selleren.atv.scenes.root

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import app.catalog.CategoryRepository
import app.data.LocalRepo
import app.data.PlaylistState
import app.data.ProfileStore
import app.di.eagerInject
import app.home.ui.ActionState
import app.home.ui.CategoryHolder
import app.home.ui.ListState
import app.home.ui.toRowItem
import app.movie.Category
import app.movie.ContentType
import card.PagedList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class VodViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The display: [ListState] (a row per category) or a [CategoryHolder] (one category as a grid). */
    val uiState = MutableStateFlow<ActionState>(ListState)

    /** The running load of [loadResults]. */
    var fetchJob: Job? = null

    /** The kind of titles of the tab. */
    var type: ContentType = ContentType.Movies
        private set

    /** The visible categories of the current playlist. */
    val categories = MutableStateFlow<List<Category>>(emptyList())

    /** Whether the categories are being read. */
    val loading = MutableStateFlow(true)

    /** One paged row of titles per category. */
    val rows = MutableStateFlow<List<PagedList>>(emptyList())

    /**
     * What the grid shows: the category rows (a list of [PagedList]s), or, when a category is
     * chosen, the pages of its titles ([PagingData]s).
     */
    val items: Flow<Any> = uiState.flatMapLatest { state ->
        if (state is CategoryHolder) flow<Any> { emitAll(pagedTitles(state.category)) } else rows
    }

    /** Reads the categories of [type] of the current playlist and makes their rows. */
    suspend fun loadResults(type: ContentType) {
        this.type = type
        loading.value = true
        val account = eagerInject<PlaylistState>().latestState.get().firstOrNull()
        val found = if (account == null) emptyList() else runCatching {
            eagerInject<CategoryRepository>().loadCategoriesWithUserData(account, type)
        }.getOrElse { emptyList() }
        val visible = found.filter { it.visibility?.visible != false }.sortedBy { it.num }
        categories.value = visible
        rows.value = visible.mapIndexed { index, category ->
            PagedList(flow { emitAll(pagedTitles(category)) }, category.name, index.toLong())
        }
        loading.value = false
    }

    /** The titles of [category] as cards, page by page. */
    private suspend fun pagedTitles(category: Category): Flow<PagingData<Any>> {
        val source: PagingSource<Int, out Any> = when (type) {
            ContentType.Series -> eagerInject<LocalRepo>().observeSeries(category.identifier)
            else -> eagerInject<ProfileStore>().pagedMovies(category.identifier)
        }
        @Suppress("UNCHECKED_CAST")
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) { source as PagingSource<Int, Any> }.flow
            .map { page -> page.map { toRowItem(it) as Any } }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
