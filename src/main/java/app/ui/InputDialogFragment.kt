package app.ui

import androidx.activity.ComponentDialog
import androidx.viewbinding.ViewBinding
import app.ui.binding.ButtonDialogBaseBinding as DialogInputBinding

class InputDialogFragment : BindingDialogFragment<DialogInputBinding>(DialogInputInflater) {
    companion object {
        const val DEFAULT_ID = 0x00
    }

    var onDismissListener: Function1<String, Unit>? = null

    override fun onDialogCreated(binding: DialogInputBinding, dialog: ComponentDialog) {
        val binding = binding as DialogInputBinding
        binding.titleView.text = requireArguments().getString("title")
        binding.inputField.setText(requireArguments().getString("value"))
        binding.firstButton.setOnClickListener {
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            onDismissListener?.invoke(binding.inputField.text.toString())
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
