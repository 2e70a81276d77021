/*
 * Collects the view model's error state with collectLatest and shows each non-null error on the
 * fragment; null values do nothing.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class VodDetailsStateCollector(
    private val viewModel: VodDetailsViewModel,
    private val fragment: VodDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorState.collectLatest { error -> error?.let { fragment.showError(it) } }
    }
}
