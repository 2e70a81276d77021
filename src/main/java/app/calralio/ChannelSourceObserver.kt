/*
 * Collects category lists from the source flow and passes each to ChannelListLoader.load;
 * collectLatest cancels a load still running when a newer list arrives.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import app.movie.Category

internal class ChannelSourceObserver(
    private val source: Flow<List<Category>>,
    private val dialog: CalraLioDialog,
) {
    suspend fun observe() = source.collectLatest(ChannelListLoader(dialog)::load)
}
