/*
 * Handles clicks on the auth screen by action code. Codes 0 and 1 each open a QrCodeDialog whose
 * "apple" argument is false or true. Any other code shows an information dialog with the
 * go_to_companion text.
 */
package auth.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.livetv.showInfoDialog
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import fr.selleren.atv.scenes.auth.QrCodeDialog

class AuthClickListener(val fragment: AuthScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = QrCodeDialog()
                dialog.arguments = bundleOf("apple" to false)
                // The dialog is shown through the parent fragment manager, the one that holds
                // AuthScreenFragment, not through its child manager.
                dialog.show(fragment.parentFragmentManager, "Qr code")
            }
            1 -> {
                val dialog = QrCodeDialog()
                dialog.arguments = bundleOf("apple" to true)
                dialog.show(fragment.parentFragmentManager, "Qr code")
            }
            else -> {
                val msg = fragment.getString(R.string.go_to_companion)
                showInfoDialog(fragment, fragment.getString(R.string.information), msg, true)
            }
        }
    }
}
