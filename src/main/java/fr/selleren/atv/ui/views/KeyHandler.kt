package fr.selleren.atv.ui.views

import android.view.KeyEvent

/** Gets the first look at a key event before a layout dispatches it; true consumes the event. */
fun interface KeyHandler {
    fun handleKey(event: KeyEvent): Boolean
}
