package app.home.ui

import app.movie.ContentType
import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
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

        val newItems = categories.map { cat ->
            val loader = ChannelItemLoader(viewModel, cat)
            val paging = flow { loader.load(this) }
            FlowedList(
                paging,
                key = cat.name,
                id = cat.id.hashCode().toLong(),
            )
        }

        mutex.withLock {
            newItems.forEach { channels[it.id] = it }
            cardsSubmitter.trySend(channels)
        }
    }
}
