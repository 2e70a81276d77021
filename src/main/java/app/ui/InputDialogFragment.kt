package app.ui

import androidx.activity.ComponentDialog
import androidx.viewbinding.ViewBinding
import app.databinding.DialogInputBinding

class InputDialogFragment : BindingDialogFragment(DialogInputInflater) {
    companion object {
        const val DEFAULT_ID = 0x00
    }

    var onDismissListener: Function1<String, Unit>? = null

    override fun onDialogCreated(binding: ViewBinding, dialog: ComponentDialog) {
        val binding = binding as DialogInputBinding
        binding.title.text = requireArguments().getString("title")
        binding.input.setText(requireArguments().getString("value"))
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            onDismissListener?.invoke(binding.input.text.toString())
            dismiss()
        }
    }

    override fun dismiss() {
        onDismissListener = null
        super.dismiss()
    }

    override fun onDestroy() {
        onDismissListener = null
        super.onDestroy()
    }
}
