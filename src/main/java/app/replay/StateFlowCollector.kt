/*
 * Reruns selection collection with the current programs on each epgState change, and passes null
 * when the state is not an EpgSource.
 */
package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

suspend fun CoroutineScope.collectStateFlow(viewModel: EpgViewModel, store: ReplayStore) {
    viewModel.epgState.mapLatest { (it as? EpgSource)?.programs }.collectLatest { collectSelection(store, it) }
}
