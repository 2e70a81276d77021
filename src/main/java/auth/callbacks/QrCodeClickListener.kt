package auth.callbacks

import android.view.View
import fr.selleren.atv.scenes.auth.QrCodeDialog

/** The button of the web sign-in dialog ([kind] 6, as app.ui2.ClickHandler numbers it): closes the dialog. */
class QrCodeClickListener(private val dialog: QrCodeDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 6) dialog.dismiss()
    }
}
