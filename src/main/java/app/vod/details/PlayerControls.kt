/*
 * What the VOD player's controls layout (ControlsLayoutUpdater, through FocusStateHandler) calls
 * that the tree has under no name: the binding's views under the names it reads, the focus kept
 * while the controls show (PlayerFocusUpdater), the click and the keys on the hidden controls, and
 * the keys on the action buttons.
 */
package app.vod.details

import android.view.KeyEvent
import android.view.View
import app.ui.binding.PlayerBaseBinding
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.CoroutineScope

/** The title of what plays. */
internal val PlayerBaseBinding.title get() = titleText

/** The season and episode line. */
internal val PlayerBaseBinding.subtitle get() = subtitleText

/** The information chips. */
internal val PlayerBaseBinding.info get() = infoGrid

/** The row of buttons (subtitles, aspect ratio, audio). */
internal val PlayerBaseBinding.actions get() = actionsLayout

/** While the controls show ([state] not idle), the idle delay after which they hide starts again. */
internal class PlayerFocusUpdater(
    private val fragment: VodPlayerFragment,
    private val state: FocusRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state !is Idle) fragment.viewModel.relaunch()
    }
}

/**
 * A click on the hidden controls ([kind] 18, as the first commit's app.ui2.ClickHandler does it)
 * shows them, focused on play/pause.
 */
internal class ControlsClickListener(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewModel.buttonState.value = VisibleFocus(ControlElement.PlayPause)
    }
}

/** While the controls are hidden, the first key pressed only brings them back, focused on play/pause. */
internal class ViewStateObserver(
    @Suppress("UNUSED_PARAMETER") fragment: VodPlayerFragment,
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") binding: PlayerBaseBinding,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) viewModel.buttonState.value = VisibleFocus(ControlElement.PlayPause)
        return true
    }
}

/** A key on the action buttons keeps the controls on screen for the idle delay; the key goes on. */
internal class SelectionPositionFinder(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        viewModel.relaunch()
        return false
    }
}
