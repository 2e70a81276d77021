/*
 * Fetches trending titles from the catalog model and publishes them as at most one row in the
 * refresh state's rows.
 */
package app.home

import card.FlowedList
import app.ui.lambdas.createFavoritesFlow
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * Show a trending movies row when trending movies could be loaded.
 */
class TrendingMoviesLoader(private val favoritesState: RootScreenState) {
    suspend fun run(scope: CoroutineScope) {
        val rows = favoritesState.refreshState.rows
        // A failed or empty fetch yields no section. Otherwise each item gets its 1-based
        // position, so the third title receives 3.
        val section = favoritesState.catalogModel.fetchTrending().getOrNull()
            ?.takeIf { it.isEmpty().not() }
            ?.let { movies ->
                // create the item models from the movies
                FlowedList(
                    flowOf(movies.mapIndexed { index, movie ->
                        movie.createFavoritesFlow(index + 1)
                    }),
                    favoritesState.context.getString(R.string.trending_movies),
                    333
                )
            }
        // With no section, rows becomes an empty list, which clears any row shown earlier.
        rows.value = listOfNotNull(section)
    }
}
