package app.settings.actions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.websocket.stomp.KeyPress
import kotlin.jvm.internal.Ref

/**
 * The dialog that captures a remote key for a live TV action (KeyDismissListener records the key);
 * [onCaptured] takes the key once it is recorded.
 */
class ActionDialog(
    context: Context,
    val onCaptured: (KeyPress) -> Unit,
) : AlertDialog(context)

/** What KeyDismissListener hands a recorded key to. */
object PlaylistPageCompanion {
    /** Closes [dialog] and passes it the key recorded in [keyCodeRef]. */
    @JvmStatic
    fun onKeyCaptured(dialog: ActionDialog, keyCodeRef: Ref.ObjectRef<KeyPress?>) {
        val key = keyCodeRef.element ?: return
        dialog.dismiss()
        dialog.onCaptured(key)
    }
}
