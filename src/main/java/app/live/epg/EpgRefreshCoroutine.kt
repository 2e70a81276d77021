package app.live.epg

import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Combines the program pages with the page index and collects the result with [EpgQueryCoroutine].
 */
internal class EpgRefreshCoroutine(
    private val dialog: ChannelEpgDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        combine(dialog.programPages, dialog.pageIndex) { pages, index -> pages.keys.elementAtOrNull(index) ?: "" }
            .collectLatest(EpgQueryCoroutine(dialog))
    }
}
