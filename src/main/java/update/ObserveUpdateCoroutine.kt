package update

import androidx.lifecycle.asFlow
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.flow.collect

internal suspend fun UpdateFragment.observeUpdate() {
    latestUpdate.asFlow().collect { bindUpdate(it) }
}
