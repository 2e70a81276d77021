/*
 * Loads movie categories for the pending account and publishes the visible ones as tabs ending
 * with RowOrder, and as paged rows whose items load lazily.
 */
package app.home

import app.data.ItemLoader
import app.movie.ContentType
import app.home.ui.CategoryItem
import app.home.ui.RowOrder
import card.PagedList
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.flow

internal class MoviesCategoryLoader(private val state: RootScreenState) {

  suspend operator fun invoke() {
    // With no pending account, the earlier tabs and rows stay as they are.
    val islamPlaylist = state.pendingRefresh.value ?: return
      val prefs: ItemLoader = state.favoritesModel.value
      val allCategories = prefs.loadWith(islamPlaylist, ContentType.Movies)
          .getOrElse { error ->
              state.selectedPlaylist.set(error)
              emptyList()
          }
    // Null visibility counts as visible.
    val visibleCategories = allCategories.filter { it.visibility?.visible != false }
        state.vodFlows.categoryTabs.value =
          visibleCategories.map { CategoryItem(it) } + listOf(RowOrder)
    state.vodFlows.categoryRows.value =
      visibleCategories.map { category ->
        PagedList(flow { CategoryItemsLoader(state, category)(this) }, category.name, category.identifier.hashCode().toLong())
      }
  }
}
