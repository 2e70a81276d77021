/*
 * Adapts WebDialogBinding.inflate, imported here under the name DialogQrCodeBinding, to a
 * three-argument function that forwards the inflater, parent and attach flag unchanged.
 */
package auth.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.WebDialogBinding as DialogQrCodeBinding

object QrCodeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogQrCodeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogQrCodeBinding {
        val binding = DialogQrCodeBinding.inflate(p1, p2, p3)
        return binding
    }
}
