/*
 * Pushes series rows into the series trigger. The repository's series stream starts with the
 * Series type, each value is rebuilt into rows by SeriesRowsLoader, and a newer value cancels an
 * unfinished build.
 */
package app.home

import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Collect the series rows into the series trigger of the state.
 */
class RootSeriesCollector(private val favoritesState: RootScreenState) {
    suspend fun run(scope: CoroutineScope) {
        val seriesFlow = favoritesState.itemRepository.series
            .onStart { emit(ContentType.Series) }
            .mapLatest { SeriesRowsLoader(favoritesState).run(it) }
        favoritesState.triggerSet.series.emitAll(seriesFlow)
    }
}
