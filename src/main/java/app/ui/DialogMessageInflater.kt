package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DualButtonDialogBinding as DialogMessageBinding

object DialogMessageInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogMessageBinding =
        DialogMessageBinding.inflate(inflater, parent, attachToParent)
}
