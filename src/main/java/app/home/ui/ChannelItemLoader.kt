package app.home.ui

import app.movie.Group
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Emits the card items of a single channel group; a failed load emits an empty list. */
internal class ChannelItemLoader(private val viewModel: RootLiveTvViewModel, private val channel: Group) {
    suspend fun load(collector: FlowCollector<List<Any>>) {
        val rawItems = viewModel.liveState.getChannels(channel).getOrDefault(emptyList())
        val items = rawItems.map { it.toCardItem() }
        collector.emit(items)
    }
}
