/*
 * Passes the view model's channelLists to yh.c0_2.l together with a ChannelListCollector for the
 * owner scene.
 */
package app.home.ui

import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel

class ChannelFlowCollector2(
    private val model: RootLiveTvViewModel,
    private val owner: RootLiveTvScene
) : suspend (yh.z_2) -> Unit {
    override suspend fun invoke(scope: yh.z_2) {
        val channelFlow = model.channelLists
        val collector = ChannelListCollector(owner)
        yh.c0_2.l(channelFlow, collector)
    }
}
