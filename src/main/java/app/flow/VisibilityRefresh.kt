/*
 * After a change of the live TV groups (a category hidden or shown, the watch history cleared):
 * tells the live library that it changed, so the explorer reads its groups again
 * (LiveExplorerLoader).
 */
package app.flow

import app.data.PlaylistState
import app.di.injection
import app.movie.ContentType
import fr.selleren.atv.scenes.live.LiveTvViewModel
import org.kodein.di.direct
import org.kodein.di.instance

class VisibilityRefresh(private val viewModelLazy: Lazy<LiveTvViewModel>) {
    fun run() {
        val groups: PlaylistState = injection.direct.instance()
        groups.events += ContentType.Live
    }
}
