/*
 * Starts the trending series and trending movies loads as two separate coroutines on the Default
 * dispatcher in the given scope.
 */
package app.home

import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RootRowsLauncher(private val scope: CoroutineScope, private val favoritesState: RootScreenState, ) {
    /**
     * Returns once both are launched, without waiting for either load.
     */
    suspend operator fun invoke() {
        // Both trending rows load in the background, independently of each other.
        scope.launch(Dispatchers.Default) {
            TrendingSeriesLoader(favoritesState).run(this)
        }

        scope.launch(Dispatchers.Default) {
            TrendingMoviesLoader(favoritesState).run(this)
        }
    }
}
