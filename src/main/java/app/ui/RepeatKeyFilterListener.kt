package app.ui

import android.view.KeyEvent
import android.view.View
import kotlin.jvm.internal.Ref

class RepeatKeyFilterListener(
    private val onEvent: (KeyEvent) -> Boolean,
    private val previousKey: Ref.ObjectRef<KeyEvent?>
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        val previousKey = previousKey.element
        this.previousKey.element = event

        // only a release that follows a press of the same key is forwarded,
        // every other event is consumed
        if (previousKey != null && previousKey.isActionDown) {
            if (event.isActionUp && previousKey.keyCode == event.keyCode)
                return onEvent(event)
            return true
        }

        return true
    }
}
