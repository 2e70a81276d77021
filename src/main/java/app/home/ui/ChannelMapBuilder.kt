package app.home.ui

import app.movie.ContentType
import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import fr.selleren.atv.scenes.root.live.title
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Rebuilds one list per channel group and publishes the shared channel map. */
internal class ChannelMapBuilder(
    private val viewModel: RootLiveTvViewModel,
    private val channels: MutableMap<Long, FlowedList>,
    private val cardsSubmitter: ProducerScope<Map<Long, FlowedList>>,
    private val mutex: Mutex) {
    suspend operator fun invoke(contentType: ContentType) {
        val categories = viewModel.liveState.getGroups().getOrDefault(emptyList())

        val newItems = categories.mapIndexed { index, cat ->
            val loader = ChannelItemLoader(viewModel, cat)
            val paging = flow { loader.load(this) }
            FlowedList(
                paging,
                cat.title,
                GROUP_ROWS + index,
            )
        }

        mutex.withLock {
            // The rows of groups gone since the last rebuild go too; the other rows stay.
            channels.keys.removeAll { it >= GROUP_ROWS }
            newItems.forEach { channels[it.id] = it }
            cardsSubmitter.trySend(channels)
        }
    }
}
