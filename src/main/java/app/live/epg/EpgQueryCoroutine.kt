package app.live.epg

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import app.ui.runOnMain

/**
 * Passes the selected key together with the page index and the last page index to [EpgPageUpdate].
 */
internal class EpgQueryCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (String) -> Unit {

    override suspend fun invoke(key: String) {
        val index = dialog.pageIndex.value
        val lastIndex = dialog.programPages.value.keys.size - 1
        runOnMain(EpgPageUpdate(dialog, index, lastIndex, key))
    }

}
