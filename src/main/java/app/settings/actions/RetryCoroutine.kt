/*
 * Runs a recording step and reports any thrown error through RetryErrorAction on the main thread.
 * It then reloads the handler's items and delivers them on the main dispatcher.
 */
package app.settings.actions

import kotlinx.coroutines.yield
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetryCoroutine(
    private val recorder: suspend () -> Unit,
    private val retryHandler: BaseGridPage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            retryHandler.isLoading.value = true
            recorder()
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { showError(retryHandler, e) }
        } finally {
            retryHandler.isLoading.value = false
        }
        yield()
        // Nothing to refresh once the page is detached
        if (retryHandler.context == null) {
            return
        }
        // Loading still runs after a failed step, so the list shows whatever state the step left
        // behind.
        val items = retryHandler.loadItems()
        withContext(Dispatchers.Main) { retryHandler.adapter.setItems(items, null) }
    }
}
