package app.home

import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

/**
 * Runs the series update once on start and again after every change
 * reported by either series flow of the favorites model.
 */
class SeriesSectionLoader(private val favoritesState: RootScreenState) {
    suspend fun run(scope: CoroutineScope) {
        val favoritesModel = favoritesState.favoritesModel
        merge(
            favoritesModel.favoriteAdded(ContentType.Series),
            favoritesModel.favoriteRemoved(ContentType.Series)
        ).onStart { emit(Unit) }
            .collectLatest { favoritesState.refreshFavoriteSeries() }
    }
}
