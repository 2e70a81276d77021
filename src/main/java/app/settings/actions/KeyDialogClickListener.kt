/*
 * Dialog listener that passes back the key code held in a shared IntRef, read at click time, and
 * only when the positive button is pressed.
 */
package app.settings.actions

import android.content.DialogInterface

class KeyDialogClickListener(
    private val onDone: (Int) -> Unit, private val keyCode: kotlin.jvm.internal.Ref.IntRef) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onDone(keyCode.element)
        }
    }

}
