/*
 * Builds the home screen rows and replaces the homeRows value with them. The watchlist and
 * resume-watching rows are loaded here, while the recently added row loads lazily through its own
 * flow. The rows get the fixed ids 1, 2 and 44.
 */
package app.home

import app.home.ui.toResumeItem
import app.home.ui.toRowItem
import app.home.ui.RowItem
import app.movie.ContentType
import card.FlowedList
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal class HomeRowsLoader2(
  private val state: RootScreenState,
) {

  suspend operator fun invoke(contentType: ContentType) {
    // Waits 200 ms before any loading starts.
    delay(200L)

    // A failed load counts as an empty watchlist, so its row is dropped below.
    val watchlistItems = state.movieRepository.watchlist.load()
      .getOrElse { emptyList() }
      .map(::toRowItem)
    // A failure here also counts as empty and hides the resume row.
    val resumeWatchingItems = state.movieRepository.resumeWatching()
      .getOrElse { emptyList() }
      .map(::toResumeItem)

    // Rows without items are left out, the recently added row is always shown
    state.vodFlows.homeRows.value =
      listOfNotNull(
        FlowedList(
          flowOf(watchlistItems),
          state.context.getString(R.string.my_watchlist),
          1L,
        ).takeIf { watchlistItems.isNotEmpty() },

        FlowedList(
          flowOf(resumeWatchingItems),
          state.context.getString(R.string.resume_watching),
          2L,
        ).takeIf { resumeWatchingItems.isNotEmpty() },

        FlowedList(
          flow<List<RowItem>> { RecentlyAddedLoader3(state)(this) },
          state.context.getString(R.string.recently_added),
          44L,
        ),
      )
  }
}
