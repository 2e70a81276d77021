/*
 * Hands each received EpgWrapper, together with the dialog, to runOnMain as an EpgItemUpdate, and
 * does nothing else.
 */
package app.live.epg

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import app.ui.runOnMain

/**
 * Passes the item to [EpgItemUpdate].
 */
internal class EpgItemCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (EpgWrapper) -> Unit {

    override suspend fun invoke(item: EpgWrapper) {
        runOnMain(EpgItemUpdate(dialog, item))
    }
}
