/*
 * Collects isUpdating and passes each value to observeLoading, and LoadingStateCoroutine wraps
 * this as a suspend function of CoroutineScope for the fragment.
 */
package update

import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend fun UpdateFragment.observeLoadingState() {
    isUpdating.collect { observeLoading(it) }
}

class LoadingStateCoroutine(
    private val fragment: UpdateFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.observeLoadingState()
    }
}
