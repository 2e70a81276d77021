/*
 * Assembles the watchlist rows. Channel favorites become a TV row, and catalog plus settings
 * favorites merge into one movie row. Both rows carry the watchlist title and are told apart by
 * uuid 111 and 11.
 */
package app.home

import app.log.logError
import app.mapper.toCardItem
import app.mapper.toTitleItem
import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import card.FlowedList
import kotlinx.coroutines.flow.asFlow
import com.zalsavia.ipflix.R

internal class LoadWatchlistRows(private val state: RootScreenState) {
    suspend operator fun invoke(contentType: ContentType): List<FlowedList> {
        val channels = RootScreenState.getLoadingState(state)
            .channels.load()
            .getOrElse {
                // Failures here are logged and read as empty, which drops the TV row; the
                // favorites loads below fall back without logging.
                logError(it)
                emptyList()
            }
        val watchlistTvSection = channels
            .takeIf { it.isNotEmpty() }
            ?.map { it.toCardItem() }
            ?.asFlow()
            ?.let { flow ->
                FlowedList(flow, state.context.getString(R.string.my_watchlist), 111)
            }

        val favorites = RootScreenState.getSettingsModel(state)
            .favorites.load()
            .getOrElse { emptyList() }
        val movies = (RootScreenState.getCatalogModel(state)
            .favorites.load()
            .getOrElse { emptyList() } + favorites)
            .sortedBy { it.group }
        val moviesWatchlistSection = movies
            .takeIf { it.isNotEmpty() }
            ?.map { it.toTitleItem() }
            ?.asFlow()
            ?.let { flow ->
                FlowedList(flow, state.context.getString(R.string.my_watchlist), 11)
            }

        val rows = arrayOf(
            watchlistTvSection,
            moviesWatchlistSection,
        ).filterNotNull()

        return rows
    }
}
