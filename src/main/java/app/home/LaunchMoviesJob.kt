/*
 * Builds a flow from the history store's movie favorites and recent flows. It passes that flow
 * through a MoviesFlowTransform and hands the result to yh.c0_2.l with a RealmClassFactory.
 */
package app.home

import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState

class LaunchMoviesJob(
    val state: RootScreenState,
) {
    suspend fun run() {
        val store = state.historyStore
        val baseFlow = yh.c0_2.N(
            store.createFavoritesFlow(ContentType.Movies),
            state.historyStore.createRecentFlow(ContentType.Movies),
        )

        val flow = bi.u_2(MoviesFlowTransform(null), baseFlow)

        yh.c0_2.l(flow, RealmClassFactory(state, null))
    }
}
