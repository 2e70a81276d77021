/*
 * Applies a focus request to the player's control overlay, run on the main context by
 * FocusStateHandler after PlayerFocusUpdater. An Idle request lets the interceptor layout take
 * focus and clicks itself while blocking its children. A VisibleFocus request lets the action
 * buttons take focus, gives them one shared key listener and posts focus to the requested element.
 * Either way, the text views, bottom panel and mask are then shown or hidden to match.
 */
package app.vod.details

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.vod.details.SelectionPositionFinder
import app.vod.details.ViewStateObserver
import app.vod.details.ControlsClickListener as ClickHandler
import app.ui.Action
import app.ui.postAction
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.CoroutineScope

internal class ControlsLayoutUpdater(
    private val fragment: VodPlayerFragment,
    private val state: FocusRequest,
    private val controller: PlayerViewModel
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Without a binding nothing is changed, not even the listeners.
        val b = fragment.binding ?: return
        val
        isIdle = state is Idle
        val
        layout = b.interceptorLayout
        layout.isFocusable = isIdle
        layout.isFocusableInTouchMode = isIdle
        val
        hasFocus = state is VisibleFocus
        layout.descendantFocusability = if (hasFocus) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        if (isIdle)
        {
            controller.focusTarget.value = TrackMenuType.None
            layout.postAction(Action.Show)
            layout.setOnClickListener(ClickHandler(controller, 18))
            layout.setOnKeyListener(ViewStateObserver(fragment, controller, b, 2))
            b.actions.children.forEach { v ->
                v.setOnKeyListener(null)
            }
        }
        else if (state is VisibleFocus)
        {
            when (state.elementToFocus)
            {
                ControlElement.PlayPause -> b.playPauseButton.postAction(Action.PlayPause)
                ControlElement.Slider -> b.slider.postAction(Action.Slider)
                else -> {}
            }
            layout.setOnClickListener(null)
            val keyListener = SelectionPositionFinder(controller, 4)
            b.actions.children.forEach { v ->
                v.setOnKeyListener(keyListener)
            }
        }
        val
        bottomUi = b.bottomUiLayout
        val
        // The height is read at call time, so with a height of 120 the idle panel slides 120 px
        // down, its full height. Before layout the height is 0 and the panel doesn't move.
        bottomUiHeight = bottomUi.height.toFloat()
        b.title.visibility = if (isIdle) View.INVISIBLE else View.VISIBLE
        b.subtitle.visibility = if (isIdle) View.INVISIBLE else View.VISIBLE
        b.info.visibility = if (!isIdle) View.VISIBLE else View.INVISIBLE
        // The slide follows isIdle but the fade follows hasFocus, so a request that is neither
        // Idle nor VisibleFocus leaves the panel in place but transparent, with its listeners
        // unchanged.
        bottomUi.animate().translationY(if (!isIdle) 0f else bottomUiHeight).alpha(if (hasFocus) 1f else 0f).start()
        b.maskView.animate().alpha(if (hasFocus) 1f else 0f).start()
    }
}
