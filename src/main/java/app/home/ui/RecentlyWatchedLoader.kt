/*
 * Rebuilds or removes the recently-watched card list in a shared map of card lists keyed by id,
 * then sends the whole map to an output channel. Recent channels are loaded before the mutex is
 * taken, and only the map update and the send run under it. As a result, writers sharing the same
 * map and mutex cannot interleave their changes.
 */
package app.home.ui

import app.movie.ContentType
import kotlinx.coroutines.flow.flowOf
import card.FlowedList
import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecentlyWatchedLoader(private val rootVM : RootLiveTvViewModel, private val favoriteHandlers : MutableMap<Long, FlowedList>, private val out : SendChannel<Map<Long, FlowedList>>, private val mutex : Mutex) {

    suspend operator fun invoke(type : ContentType) {

        val state = rootVM.liveState

        // A failed load counts as an empty list, which removes the entry below.
        val recent = state.recentChannels.load().getOrDefault(emptyList())

        mutex.withLock {

            if (recent.isNotEmpty()) {
                val items = recent.map { it.toCardItem() }
                val pItems = flowOf(items)
                val targetSubs = rootVM.context.getString(com.zalsavia.ipflix.R.string.recently_watched)
                favoriteHandlers[USER_ID] = FlowedList(pItems, targetSubs, USER_ID)
            } else {
                favoriteHandlers.remove(USER_ID)
            }

            // trySend never suspends, and the same mutable map instance is sent each time.
            out.trySend(favoriteHandlers)
        }
    }

    companion object {
        /**
         * Key of the recently-watched entry in the shared map, also given to FlowedList.
         */
        const val USER_ID = 222L
    }
}
