package update

import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.flow.collect

internal suspend fun UpdateFragment.observeLoadingState() {
    isUpdating.collect { observeLoading(it) }
}
