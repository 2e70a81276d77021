package app.calralio

import android.view.LayoutInflater
import android.view.ViewGroup

import binding.DialogChannelPickerBinding

/** Wraps DialogChannelPickerBinding.inflate as an (inflater, root, attach) function. Inflates the dialog's root view from R.layout.dialog_channel_picker. */
internal object DialogCalraLioInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogChannelPickerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = DialogChannelPickerBinding.inflate(p1, p2, p3)
}
