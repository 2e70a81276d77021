/*
 * The remote keys of the live TV scene when no pane is shown (EmptyFragment): a key held down runs
 * the action bound to its long press, a key released before that runs the one bound to its short
 * press; back leaves the live TV scene.
 */
package app.livetv

import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.websocket.stomp.KeyPress
import fr.selleren.atv.scenes.live.EmptyFragment
import kotlinx.datetime.Clock

/** The key listener of EmptyFragment's view ([mode] 0: the live TV scene). */
class DownloadStorage(private val fragment: EmptyFragment, private val mode: Int) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val bound = fragment.keyActions.containsKey(KeyPress(keyCode, false)) ||
            fragment.keyActions.containsKey(KeyPress(keyCode, true))
        if (!bound) return false
        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (event.repeatCount == 0) {
                    fragment.keyHandled = false
                    fragment.lastKeyEvent = event
                    fragment.lastKeyTime = Clock.System.now()
                } else if (!fragment.keyHandled) {
                    // Held down: the long press.
                    fragment.keyHandled = true
                    fragment.handleKeyAction(keyCode, true)
                }
            }
            KeyEvent.ACTION_UP -> {
                if (!fragment.keyHandled && fragment.lastKeyEvent?.keyCode == keyCode) {
                    fragment.handleKeyAction(keyCode, false)
                }
                fragment.keyHandled = false
                fragment.lastKeyEvent = null
            }
        }
        return true
    }
}

/** Back with no pane shown leaves the live TV scene. */
class EmptyFragmentBackCallback(private val fragment: EmptyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        runCatching { fragment.findNavController().popBackStack() }
    }
}
