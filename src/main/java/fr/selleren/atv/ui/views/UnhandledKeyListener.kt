package fr.selleren.atv.ui.views

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import app.ui.Direction

/**
 * Reports the D-pad keys a grid did not handle itself (focus would leave the grid) as a
 * [Direction] to [onExit]. [kind] tells the grid's orientation: 1 horizontal, 2 vertical.
 * Returns [handled] for reported keys, so the caller decides whether the key goes on.
 */
class UnhandledKeyListener(
    val kind: Int,
    val grid: BaseGridView,
    val onExit: (Direction) -> Unit,
    val handled: Boolean,
) : BaseGridView.OnUnhandledKeyListener {
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        val direction = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> Direction.Up
            KeyEvent.KEYCODE_DPAD_DOWN -> Direction.Down
            KeyEvent.KEYCODE_DPAD_LEFT -> Direction.Left
            KeyEvent.KEYCODE_DPAD_RIGHT -> Direction.Right
            else -> return false
        }
        if (event.action == KeyEvent.ACTION_DOWN) onExit(direction)
        return handled
    }
}
