/*
 * Pushes resume-watching rows into the movies trigger. The repository's movie stream starts with
 * the Movies type, each value is rebuilt into rows, and a newer value cancels an unfinished build.
 */
package app.home

import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Collect the movie rows into the movies trigger of the state.
 */
class RootMoviesCollector(private val favoritesState: RootScreenState) {
    suspend fun run(scope: CoroutineScope) {
        val moviesFlow = favoritesState.itemRepository.movies
            .onStart { MoviesLoader()(this) }
            .mapLatest { ResumeWatchingLoader(favoritesState).run(it) }
        favoritesState.triggerSet.movies.emitAll(moviesFlow)
    }
}
