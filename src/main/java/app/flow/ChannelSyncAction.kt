package app.flow

import app.movie.Category
import app.movie.Group
import app.movie.Visibility
import app.data.InjectionHolder
import app.data.ItemLoader
import app.ui.binding.withMainContext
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
        channelService.fetchList(
            (group as Category).identifier,
            group.visibility
                ?.let { it.copy(!it.visible, Clock.System.now()) }
                ?: Visibility(false, Clock.System.now())
        )

        withMainContext {
            VisibilityRefresh(viewModelLazy).run()
        }
    }
}
