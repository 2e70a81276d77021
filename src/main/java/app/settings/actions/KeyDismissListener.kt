/*
 * Captures one key press from an action dialog. The first key other than back is stored in the
 * shared reference and handed to PlaylistPageCompanion.onKeyCaptured, and back closes the dialog
 * without storing a key.
 */
package app.settings.actions

import android.content.DialogInterface
import android.view.KeyEvent
import app.websocket.stomp.KeyPress
import kotlin.jvm.internal.Ref

class KeyDismissListener(
    private val dialog: ActionDialog,
    private val keyCodeRef: Ref.ObjectRef<KeyPress?>,
) : DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, i: Int, k: KeyEvent): Boolean {
        // Keys are only captured while none has been recorded yet
        if (keyCodeRef.element == null) {

            if (i == KeyEvent.KEYCODE_BACK) {
                keyCodeRef.element = null
                dialog.dismiss()
            } else if (k.action == KeyEvent.ACTION_UP) {
                keyCodeRef.element = KeyPress(i, false)
                PlaylistPageCompanion.onKeyCaptured(dialog, keyCodeRef)
            } else if (k.isLongPress) {
                keyCodeRef.element = KeyPress(i, true)
                PlaylistPageCompanion.onKeyCaptured(dialog, keyCodeRef)
            }
            // Every event is consumed while nothing is recorded; once a key is stored, later
            // events return false and are not handled here.
            return true
        }
        return false
    }
}
