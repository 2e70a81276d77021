package app.rows

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import app.ui.binding.HorizontalGridBaseBinding

/**
 * The unhandled-key listener of a row's horizontal grid ([BaseGridViewHolder]). What the original
 * listener did with the keys the grid leaves unhandled is not known; it lets them pass on to the
 * parent (the vertical list of rows), which moves the focus between rows.
 */
class RowKeyListener(
    private val binding: HorizontalGridBaseBinding,
    private val holder: BaseGridViewHolder,
) : BaseGridView.OnUnhandledKeyListener {
    override fun onUnhandledKey(event: KeyEvent): Boolean = false
}
