/*
 * Handles a click on an episode card by branching on kind. Zero deletes the episode's saved
 * playback in the background, and any other value navigates to playback of the series.
 */
package app.cards

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation as CollectionUtils
import app.navigation.NavTransition as AppConstants
import app.tv.toast.PlaybackAction
import app.movie.ContentType
import app.movie.Episode
import app.ui.findFragment
import app.navigation.ActionRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickAction(
    private val view: View,
    private val context: Episode,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Returns and does nothing if the view has no fragment. The delete runs in that
                // fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
                val fragment = view.findFragment() ?: return
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    LoadDialogCoroutine(context).invoke(this)
                }
            }
            else -> {
                // Routes a playback action built from the episode identifier, ContentType.Series
                // and false through the view's NavController, with the default transition.
                ActionRouter.route(
                    CollectionUtils.findNavController(view),
                    PlaybackAction(context.identifier, ContentType.Series, false),
                    AppConstants.Default
                )
            }
        }
    }
}
