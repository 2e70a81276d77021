/*
 * Calls load on the page's required loader from within a coroutine scope and returns its result
 * unchanged.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.PlaylistPage
import fr.selleren.atv.scenes.settings.requireLoader
import kotlinx.coroutines.CoroutineScope

internal class PlaylistLoadAction(private val page: PlaylistPage) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = page.requireLoader().load()
}
