/*
 * Exposes flows built from the injected resolver and task manager, plus factories that pair one
 * app-state store with a content type and a fixed index.
 */
package app.home

import app.data.PlaylistResolver
import app.flow.MappedFlow
import app.injection.inject
import app.movie.ContentType
import app.state.AppState
import app.task.TaskManager
import kotlinx.coroutines.flow.merge

class Triggers {
    private val playlistResolver: PlaylistResolver by inject()
    private val taskManager: TaskManager by inject()
    private val appState: AppState by inject()

    val playlistChanges = yh.c0_2.t(MappedFlow(playlistResolver.observePlaylists(), 25))
    val delegates = MappedFlow(yh.c0_2.w(taskManager.tasks), 24)
    /**
     * Emits whatever either playlistChanges or delegates emits, in arrival order.
     */
    val combinedFlow = merge(playlistChanges, delegates)

    /**
     * The indexes are 0 for movies, 1 for favorites and 2 for recent.
     */
    fun createCategoryFlow(type: ContentType): MultiCollector {
        val store = appState.movies
        return MultiCollector(store, type, 0)
    }

    fun createFavoritesFlow(type: ContentType): MultiCollector {
        val store = appState.favorites
        return MultiCollector(store, type, 1)
    }
    
    fun createRecentFlow(type: ContentType): MultiCollector {
        val store = appState.recent
        return MultiCollector(store, type, 2)
    }
}
