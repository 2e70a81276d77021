/*
 * Rebuilds the map's group rows through ChannelMapBuilder each time the live content flow emits.
 */
package app.home.ui

import app.movie.ContentType
import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex

/** Rebuilds the channel map whenever the live content changes. */
internal class LiveChannelSync(
    private val viewModel: RootLiveTvViewModel,
    private val channels: MutableMap<Long, FlowedList>,
    private val cardsSubmitter: ProducerScope<Map<Long, FlowedList>>,
    private val mutex: Mutex) {
    suspend fun sync() {
        // onStart emits Live once, so the rows are built before any change arrives; collectLatest
        // cancels an unfinished rebuild when a newer value comes.
        viewModel.liveTvNavigator.flowFor(ContentType.Live).onStart { emit(ContentType.Live) }
            .collectLatest(ChannelMapBuilder(viewModel, channels, cardsSubmitter, mutex)::invoke)
    }
}
