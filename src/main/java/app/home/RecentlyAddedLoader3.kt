/*
 * Loads recently added items with a null argument and emits them once as row items; a failed load
 * emits an empty list.
 */
package app.home

import app.home.ui.toRowItem
import app.home.ui.RowItem
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.FlowCollector

internal class RecentlyAddedLoader3(private val state: RootScreenState) {

  suspend operator fun invoke(collector: FlowCollector<List<RowItem>>) {
    state.movieRepository.recentlyAdded.load(null)
      .getOrElse { emptyList() }
      .map(::toRowItem)
      .let { collector.emit(it) }
  }
}
