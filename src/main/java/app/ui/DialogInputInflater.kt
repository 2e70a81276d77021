package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ButtonDialogBaseBinding as DialogInputBinding

object DialogInputInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInputBinding =
        DialogInputBinding.inflate(inflater, parent, attachToParent)
}
