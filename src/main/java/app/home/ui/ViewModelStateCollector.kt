/*
 * Connects the view model's liveRows to the scene's liveRowsState through yh.c0_2.v.
 */
package app.home.ui

import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel

class ViewModelStateCollector(
    private val owner: RootLiveTvScene,
    private val model: RootLiveTvViewModel
) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val channelPayload = owner.liveRowsState
        val delayedList = model.liveRows
        // The model's liveRows is the first argument and the scene's state is the second.
        yh.c0_2.v(delayedList, channelPayload)
    }
}
