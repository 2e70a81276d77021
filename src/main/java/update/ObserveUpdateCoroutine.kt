/*
 * Binds each non-null latestUpdate to the fragment's view, and ObserveUpdateCoroutine wraps this
 * as a suspend function of CoroutineScope that ignores its scope argument.
 */
package update

import kotlinx.coroutines.flow.filterNotNull
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend fun UpdateFragment.observeUpdate() {
    latestUpdate.filterNotNull().collect { bindUpdate(it) }
}

class ObserveUpdateCoroutine(
    private val fragment: UpdateFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.observeUpdate()
    }
}
