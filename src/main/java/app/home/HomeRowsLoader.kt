/*
 * Builds the home screen's channel rows and publishes them to the shared channel flow state. The
 * watchlist and resume-watching rows come from catalog data and are kept only when non-empty. The
 * recently-added row is always present, and its flow runs RecentlyAddedLoader only when collected.
 */
package app.home

import app.mapper.toChannelInfo
import app.mapper.toTitleItem
import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import card.FlowedList
import com.zalsavia.ipflix.R

internal class HomeRowsLoader(private val state: RootScreenState) {
    suspend operator fun invoke(currentContentType: ContentType) {
        delay(200)

        val res = RootScreenState.getCatalogModel(state)
            .favorites.load()
        val watchlist = res.getOrElse { emptyList() }
            .map { it.toTitleItem() }
        val history = RootScreenState.getCatalogModel(state)
            .getHistoryItems()
            .getOrElse { emptyList() }
            .map { it.toChannelInfo() }

        // Load failures become empty lists, which drops those rows. For example, an empty
        // watchlist and three history items give [resume watching, recently added].
        val rowsFlow = arrayOf(
            watchlist.takeIf { it.isNotEmpty() }?.asFlow()?.let { flow ->
                FlowedList(flow, state.context.getString(R.string.my_watchlist), 1)
            },
            history.takeIf { it.isNotEmpty() }?.asFlow()?.let { flow ->
                FlowedList(flow, state.context.getString(R.string.resume_watching), 2)
            },
            FlowedList(flow = flow { RecentlyAddedLoader(state)(this) }, title = state.context.getString(R.string.recently_added), uuid = 44),
        ).filterNotNull()

        // set rows
        state.channelFlows.state.value = rowsFlow
    }
}
