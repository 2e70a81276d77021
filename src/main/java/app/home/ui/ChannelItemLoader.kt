package app.home.ui

import app.movie.UserGroup
import app.ui.ViewHelpers
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Emits the card items of a single channel group; a failed load emits an empty list. */
internal class ChannelItemLoader(private val viewModel: RootLiveTvViewModel, private val channel: UserGroup) {
    suspend fun load(collector: FlowCollector<List<Any>>) {
        val rawItems = viewModel.liveState.getChannels(channel).getOrDefault(emptyList())
        val items = rawItems.map { ViewHelpers.toCardItem(it) }
        collector.emit(items)
    }
}
