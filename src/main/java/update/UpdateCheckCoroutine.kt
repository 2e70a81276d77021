package update

import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment

internal suspend fun UpdateFragment.checkForUpdate() {
    val result = viewModel.value.check()
    if (result.exceptionOrNull() != null) withMainContext {
        context?.toast(Constants.DEFAULT_ERROR)
    }
    result.onSuccess { latestUpdate.value = it }
}
