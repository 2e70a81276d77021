/*
 * repeatOnLifecycle cancels the resolver collection whenever the app leaves RESUMED, starts it
 * again on return, and suspends until the lifecycle is destroyed.
 */
package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.appLifecycle
import kotlinx.coroutines.CoroutineScope

// Collects the resolver's updates each time the app lifecycle reaches RESUMED.
suspend fun CoroutineScope.repeatWhileResumed() {
    appLifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectResolverUpdates() }
}
