/*
 * Fetches trending series from the settings model and publishes them as at most one row in the
 * trending series rows.
 */
package app.home

import card.FlowedList
import app.ui.lambdas.asItemModel
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * Show a trending series row when trending series could be loaded.
 */
class TrendingSeriesLoader(private val favoritesState: RootScreenState) {
    suspend fun run(scope: CoroutineScope) {
        val rows = favoritesState.trendingSeriesRows.rows
        // A failed fetch is turned into null and handled the same way as an empty result.
        val trendingSeries = favoritesState.settingsModel.fetchTrending().getOrNull()
        // Each series gets its 1-based position, so the first entry receives 1.
        val section = trendingSeries
            ?.takeIf { it.isEmpty().not() }
            ?.let { seriesList ->
                FlowedList(
                    flowOf(seriesList.mapIndexed { index, series ->
                        series.asItemModel(index + 1)
                    }),
                    favoritesState.context.getString(R.string.trending_series),
                    33
                )
            }
        // With no section, rows becomes an empty list, which clears any row shown earlier.
        rows.value = listOfNotNull(section)
    }
}
