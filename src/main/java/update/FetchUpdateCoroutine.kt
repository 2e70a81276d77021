/*
 * Fetches the first non-null latestUpdate through the view model, passes the resulting path to
 * downloadVersion, and shows any failure message in a dialog.
 */
package update

import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun UpdateFragment.fetchUpdate() {
    try {
        val update = latestUpdate.filterNotNull().first()
        val path = viewModel.fetch(update)
        // The downloaded file is handed on only when fetching succeeded.
        path.mapCatching { viewModel.downloadVersion(requireActivity(), it) }
            .exceptionOrNull()?.let { error ->
                withMainContext {
                    context?.showInfoDialog(error.message.orEmpty()) {}
                }
            }
    } finally {
        // Runs on failure or cancellation too, so the click listener can start another update.
        isUpdating.value = false
    }
}
