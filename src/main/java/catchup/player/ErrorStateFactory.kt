/*
 * Builds, on each invoke, the message shown for a playback error: the error icon, a title picked
 * by kind, and the error's own message or fallback text when that message is null.
 */
package catchup.player

import app.flow.CommonUtilsFacade as CommonUtils
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import app.tv.toast.TvToast as InfoMessage

// Builds the message shown for a playback error; kind 0 uses the information title.
class ErrorStateFactory(
    private val fragment: CatchupPlayerFragment,
    private val error: Throwable,
    private val kind: Int,
) : () -> InfoMessage {
    override fun invoke(): InfoMessage =
        when (kind) {
            // Only kind 0 takes this branch, and every other value, negative ones included, gets
            // the generic error title.
            0 -> {
                val title = fragment.getString(R.string.information)
                val message = error.message ?: CommonUtils.concatThree("Playback error (", error::class.simpleName.toString(), ")")
                InfoMessage(R.drawable.ic_error_outlined, title, message)
            }
            else -> {
                val title = fragment.getString(R.string.an_error_occured, "")
                val message = error.message ?: "Error code 1"
                InfoMessage(R.drawable.ic_error_outlined, title, message)
            }
        }
}
