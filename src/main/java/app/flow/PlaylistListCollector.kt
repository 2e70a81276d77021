/*
 * Runs a new PlaylistListUpdater for each playlist list inside withMainContext.
 */
package app.flow

import app.ui.withMainContext

class PlaylistListCollector(private val owner: ExplorerFragment, private val source: Lazy<ExplorerViewModel>) {
    suspend fun collect(playlists: List<*>) {
        withMainContext {
            PlaylistListUpdater(owner, playlists, source).update(this)
        }
    }
}
