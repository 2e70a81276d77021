/*
 * Streams category lists from the source flow into CalraLioStateLoader.load; collectLatest cancels
 * an unfinished load whenever a newer list arrives.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import app.movie.Category

internal class CalraLioSourceCollector(
    private val source: Flow<List<Category>>,
    private val dialog: CalraLioDialog,
    private val state: bi.c1_2<*>,
) {
    suspend fun collect() = source.collectLatest(CalraLioStateLoader(dialog, state)::load)
}
