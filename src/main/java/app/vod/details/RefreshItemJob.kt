/*
 * Refetches the shown details with DEFAULT mode and replaces them on success; it returns early
 * when none are shown and ignores a failure.
 */
package app.vod.details

import app.data.FetchMode
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

internal class RefreshItemJob(
    private val viewModel: VodDetailsViewModel
) {
    suspend fun run() {
        val value = viewModel.detailsState.value ?: return
        val resolver = viewModel.resolver
        val result = resolver.fetch(value.getIdentifier(), FetchMode.DEFAULT)
        if (result.isSuccess) {
            viewModel.detailsState.value = result.getOrThrow()
        }
    }
}
