package app.settings.actions

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView

/** Takes every key the grid of a busy settings page does not handle (DimUnhandledKeysJob); [kind] 23. */
class UnhandledKeyHandler(private val kind: Int) : BaseGridView.OnUnhandledKeyListener {
    override fun onUnhandledKey(event: KeyEvent): Boolean = true
}
