package app.cards

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collections.CollectionUtils
import app.lambdas.AppConstants
import app.lambdas.PlaybackAction
import app.movie.ContentType
import app.movie.Episode
import app.ui.ViewHelpers
import com.bumptech.glide.ActionRouter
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
                val fragment = ViewHelpers.findFragment(view) ?: return
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    LoadDialogCoroutine(context).invoke(this)
                }
            }
            else -> {
                ActionRouter.route(
                    CollectionUtils.findController(view),
                    PlaybackAction(context.identifier, ContentType.Series, false),
                    AppConstants.PLAYBACK_ACTION_KEY
                )
            }
        }
    }
}
