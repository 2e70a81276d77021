package update

import androidx.lifecycle.asFlow
import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun UpdateFragment.fetchUpdate() {
    try {
        val update = latestUpdate.asFlow().filterNotNull().first()
        val path = viewModel.value.fetch(update)
        // The downloaded file is handed on only when fetching succeeded.
        path.mapCatching { viewModel.value.downloadVersion(requireActivity(), it) }
            .exceptionOrNull()?.let { error ->
                withMainContext {
                    context?.showInfoDialog(error.message.orEmpty()) {}
                }
            }
    } finally {
        isUpdating.value = false
    }
}
