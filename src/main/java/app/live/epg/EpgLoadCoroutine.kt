package app.live.epg

import app.common.ChannelSelectors
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import yh.c0_2

/**
 * Collects the dialog's channel flow with [EpgChannelHandler].
 */
internal class EpgLoadCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        c0_2.u(dialog.channelFlow, ChannelSelectors.KEY)
            .collectLatest(EpgChannelHandler(dialog))
    }

}
