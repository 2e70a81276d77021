/*
 * Loads the EPG source from the page's saved URL, if there is one, into the page's source state.
 * It then keeps collecting that state with a list handler.
 */
package app.settings.actions

import app.data.SourceSyncer
import app.movie.EpgSource
import fr.selleren.atv.scenes.settings.EpgSourcePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EpgSourceLoader3(
    private val page: EpgSourcePage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val savedUrl = page.savedUrl

        // When there is no saved URL, loading is skipped and collection starts right away.
        savedUrl?.let {

            val syncer = page.viewModel as SourceSyncer

            // A failed load leaves the current source untouched
            val source: EpgSource? = syncer.loadSource(it).getOrNull()

            if (source != null) {
                page.sourceState.value = source
            }
        }

        // This call suspends for as long as the state is collected, and each new source cancels
        // the handler still running for the previous one.
        page.sourceState.collectLatest(ListHandler(page))
    }
}
