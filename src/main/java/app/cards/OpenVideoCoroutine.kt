/*
 * Resolves an episode's stream URL and wraps it in a VIEW intent with a video MIME type. It then
 * opens the intent on the main context through OpenInAppCoroutine. A failure at any step passes
 * down the Result chain and ends in posting a ClearCallback for the view.
 */
package app.cards

import android.content.Intent
import android.net.Uri
import android.view.View
import app.reorder.ActionHolder
import app.callbacks.ClearCallback
import app.movie.Episode
import app.media.resolveUrl
import app.ui.postResult
import app.ui.withMainContext
import kotlinx.coroutines.CoroutineScope

class OpenVideoCoroutine(
    private val context: Episode,
    private val view: View,
    private val action: ActionHolder
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stepResult = context.resolveUrl()
        // A failed resolve skips this block. mapCatching turns a parse or intent-building
        // exception into a failed Result instead of throwing.
        val intentResult = stepResult.mapCatching { account ->
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.setDataAndType(Uri.parse(account.toString()), "video/*")
            intent
        }
        val openResult = intentResult.mapCatching { intent ->
            withMainContext(OpenInAppCoroutine(view, intent, null) as suspend CoroutineScope.() -> Any?)
        }
        // Failures from resolving, building the intent or opening it all arrive here as the same
        // failed Result.
        if (openResult.exceptionOrNull() != null) {
            postResult(ClearCallback(view, 2))
        }
    }
}
