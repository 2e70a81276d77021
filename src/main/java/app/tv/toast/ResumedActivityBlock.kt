package app.tv.toast

import android.view.View
import app.access.PlatformHooks
import app.di.eagerInject
import app.ui.uiScope
import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * Runs each time the TV activity resumes: the platform hooks scan the activity's display again
 * (the display mode may have changed while it was away), the app update check runs, and while
 * the activity stays resumed the toasts posted through showToast/postResult are shown in its
 * toast view.
 */
class ResumedActivityBlock(private val activity: TvActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eagerInject<PlatformHooks>().onResume()
        // The update check (CheckForUpdate shows UpdateFragment once when a newer release exists).
        scope.launch(Dispatchers.Default) { CheckForUpdate(activity)(this) }
        // A child of the resumed block: it stops when the activity pauses.
        scope.launch {
            // A newer toast cancels the wait of the one shown and takes its place.
            uiScope.collectLatest { value ->
                if (value is TvToast) show(value)
            }
        }
    }

    private suspend fun show(toast: TvToast) {
        animate(toast)
        // TvToast.duration holds the same three seconds, as a raw kotlin.time value.
        delay(3.seconds)
        animate(null)
        // Shown once: a later resume does not bring it back.
        uiScope.compareAndSet(toast, null)
    }

    private suspend fun animate(toast: TvToast?) {
        @Suppress("UNCHECKED_CAST")
        val block = ToastAnimationCoroutine(activity, toast, null) as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Main) {
            // The toast view starts out gone in the layout: it is made visible, faded out, before
            // it is first animated in.
            val view = activity.findViewById<View>(R.id.customToast)
            if (toast != null && view != null && view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.scaleX = 0.8f
                view.scaleY = 0.8f
                view.visibility = View.VISIBLE
            }
            block()
        }
    }
}
