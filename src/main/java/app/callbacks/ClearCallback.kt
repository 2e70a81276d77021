/*
 * Tells the user, on the screen of [target] (a view), that no installed app can open the video of
 * an episode (episode options, "Open in other app").
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalsavia.ipflix.R

class ClearCallback(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val view = target as View
        // Posted to the view's thread: the caller may run on a background dispatcher
        view.post {
            AlertDialog.Builder(view.context)
                .setTitle(R.string.information)
                .setMessage(R.string.no_app_to_open_video)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
