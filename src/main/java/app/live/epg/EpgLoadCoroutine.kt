/*
 * Collects the dialog's channel flow with EpgChannelHandler, skipping emissions whose identifier
 * equals the previous one.
 */
package app.live.epg

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Collects the dialog's channel flow with [EpgChannelHandler].
 */
internal class EpgLoadCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler's unfinished work when a new identifier arrives. A
        // null channel is keyed as null.
        dialog.channelFlow.distinctUntilChangedBy { it?.identifier }
            .collectLatest(EpgChannelHandler(dialog))
    }

}
