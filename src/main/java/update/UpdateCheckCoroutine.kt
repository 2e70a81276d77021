/*
 * Asks the view model for the latest update, shows a default error toast on failure, and stores a
 * successful result in latestUpdate, which the observe and fetch coroutines wait on.
 */
package update

import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun UpdateFragment.checkForUpdate() {
    val result = viewModel.check()
    if (result.exceptionOrNull() != null) withMainContext {
        context?.toast(Constants.DEFAULT_ERROR)
    }
    result.onSuccess { latestUpdate.value = it }
}

class UpdateCheckCoroutine(
    private val fragment: UpdateFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.checkForUpdate()
    }
}
