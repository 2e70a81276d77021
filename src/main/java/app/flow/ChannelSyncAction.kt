/*
 * Flips a group's visibility flag through the category repository resolved from Kodein, then
 * refreshes the live TV view model on the main context.
 */
package app.flow

import app.movie.Category
import app.movie.Group
import app.movie.Visibility
import app.di.InjectionHolder
import app.catalog.CategoryRepository as ItemLoader
import app.ui.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import org.kodein.di.direct
import org.kodein.di.instance

class ChannelSyncAction(
    private val group: Group,
    private val viewModelLazy: Lazy<LiveTvViewModel>
) {
    suspend fun run(scope: CoroutineScope) {
        // Toggle the group's visibility.
        val channelService = InjectionHolder.injection.direct.instance<ItemLoader>()
        // A visible group becomes hidden and a hidden one visible, both stamped with the current
        // time. A group with no visibility yet is stored as hidden. The cast requires a Category.
        channelService.syncCategories(
            (group as Category).identifier,
            group.visibility
                ?.let { Visibility(!it.visible, Clock.System.now()) }
                ?: Visibility(false, Clock.System.now())
        )

        // Starts only after syncCategories has returned.
        withMainContext {
            VisibilityRefresh(viewModelLazy).run()
        }
    }
}
