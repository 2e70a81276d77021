/*
 * Merges three sources into one trigger stream for LoadCategoriesCoroutine, which ignores the
 * emitted value and rereads the selected account itself.
 */
package app.home

import app.movie.MediaType
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge

/** Reloads the categories whenever the account or a refresh signal changes. */
internal class CombineStateCoroutine(
    private val screenState: RootScreenState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val signals = screenState.refreshSignals
        // With collectLatest, a signal arriving mid-load cancels that load before it publishes
        // rows.
        merge(
            screenState.selectedAccount,
            signals.forType(MediaType.Series),
            signals.global,
        ).collectLatest(LoadCategoriesCoroutine(screenState))
    }
}
