/*
 * Restarts runOnStartCoroutine each time the activity reaches RESUMED, cancelling it whenever the
 * activity leaves that state.
 */
package app.tv.toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.selleren.atv.app.TvActivity

suspend fun waitForResumedCoroutine(activity: TvActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runOnStartCoroutine(activity)
    }
}
