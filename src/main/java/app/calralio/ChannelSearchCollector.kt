/*
 * Combines the source lists with the dialog's selectedChannels through
 * CalraLioSearch.filterByOverride and refreshes the shown list; combine waits until both flows
 * have emitted, and collectLatest drops stale refreshes.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

import app.movie.Category

internal class ChannelSearchCollector(
    private val source: Flow<List<Category>>,
    private val dialog: CalraLioDialog,
) {
    suspend fun collect() = source
        .combine(dialog.selectedChannels, CalraLioSearch::filterByOverride)
        .collectLatest(ChannelListRefresher(dialog)::refresh)
}
