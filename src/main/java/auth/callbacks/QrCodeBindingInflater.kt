package auth.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.DialogQrCodeBinding
import kotlin.jvm.functions.Function3

object QrCodeBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogQrCodeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogQrCodeBinding {
        val binding = DialogQrCodeBinding.inflate(p1, p2, p3)
        return binding
    }
}
