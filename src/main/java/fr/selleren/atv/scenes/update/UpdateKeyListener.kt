package fr.selleren.atv.scenes.update

import android.view.KeyEvent
import android.view.View
import app.ui.binding.ScrollableDialogBinding

/**
 * Key listener of the update dialog's scroll view: D-pad up and down scroll the release notes by
 * [lines] text lines while there is more to show in that direction. At either end the key is left
 * unhandled, so focus moves on to the title or the buttons.
 */
class UpdateKeyListener(
    private val binding: ScrollableDialogBinding,
    private val lines: Int,
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action != KeyEvent.ACTION_DOWN) return false
        val direction = when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> 1
            KeyEvent.KEYCODE_DPAD_UP -> -1
            else -> return false
        }
        val scrollView = binding.scrollView
        if (!scrollView.canScrollVertically(direction)) return false
        scrollView.smoothScrollBy(0, direction * lines * binding.messageText.lineHeight)
        return true
    }
}
