/*
 * Builds a new VodScreenLauncher on each observe call, bound to the given scope. It passes the
 * view model's uiState and that launcher's onAction reference to yh.c0_2.l.
 */
package app.scene

import fr.selleren.atv.scenes.root.RootScreenState
import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Observes changes in the ViewModel's UI state and updates the fragment's UI accordingly.
 */
internal class VodScreenObserver(
    private val viewModel: VodViewModel,
    private val vodFragment: FocusModule,
    private val rootState: RootScreenState,
) {

    suspend fun observe(
        scope: CoroutineScope,
    ) {
        val uiState = viewModel.uiState
        yh.c0_2.l(uiState, VodScreenLauncher(
            viewModel = viewModel,
            vodFragment = vodFragment,
            rootState = rootState,
            scope = scope
        )::onAction)
    }

}
