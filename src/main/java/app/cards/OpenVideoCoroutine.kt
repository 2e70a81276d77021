package app.cards

import android.content.Intent
import android.net.Uri
import android.view.View
import app.actions.ActionHolder
import app.callbacks.ClearCallback
import app.movie.Episode
import app.movie.PlaybackRequest
import app.ui.ViewHelpers
import kotlinx.coroutines.CoroutineScope

class OpenVideoCoroutine(
    private val context: Episode,
    private val view: View,
    private val action: ActionHolder
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stepResult = PlaybackRequest.resolve(context)
        val intentResult = stepResult.mapCatching { account ->
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.setDataAndType(Uri.parse(account.url), "video/*")
            intent
        }
        val openResult = intentResult.mapCatching { intent ->
            ViewHelpers.withMainContext(OpenInAppCoroutine(view, intent))
        }
        if (openResult.exceptionOrNull() != null) {
            ViewHelpers.postResult(ClearCallback(action, 2))
        }
    }
}
