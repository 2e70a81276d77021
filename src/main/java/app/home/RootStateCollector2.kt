/*
 * Reloads movie categories whenever the pending account, the movie category flow or delegates
 * emits; collectLatest cancels any reload still running when a new value arrives.
 */
package app.home

import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge

internal class RootStateCollector2(private val state: RootScreenState) {
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    merge(
      state.pendingRefresh,
      state.historyStore.createCategoryFlow(ContentType.Movies),
      state.historyStore.delegates
    ).collectLatest { MoviesCategoryLoader(state)() }
  }
}
