package app.ui

import android.content.DialogInterface
import android.view.View
import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import app.ui.binding.DualButtonDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The information / confirmation dialog over `dialog_message`. Arguments: "title", "message",
 * "positiveButton" and "negativeButton" (a button without text is hidden). Choosing the positive
 * button sets the fragment result "info" for the fragment that opened the dialog.
 */
class InfoDialogFragment : BindingDialogFragment<DualButtonDialogBinding>(DialogMessageInflater) {

    val titleFlow = MutableStateFlow("")

    val messageFlow = MutableStateFlow("")

    /** True once the positive button was chosen. */
    var clickResult = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val args = arguments
        titleFlow.value = args?.getString("title").orEmpty()
        messageFlow.value = args?.getString("message").orEmpty()
        super.onCreate(savedInstanceState)
    }

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(block = ObserveFlowSuspend())
        scope.launch(block = ObserveItemsSuspend())
    }

    fun updateTitle(value: String) {
        binding?.titleText?.text = value
    }

    fun updateMessage(value: String) {
        binding?.messageText?.text = value
    }

    override fun onDialogCreated(binding: DualButtonDialogBinding, dialog: ComponentDialog) {
        binding.titleText.text = titleFlow.value
        binding.messageText.text = messageFlow.value
        val positive = arguments?.getString("positiveButton")
        val negative = arguments?.getString("negativeButton")
        binding.positiveButton.text = positive
        binding.positiveButton.visibility = if (positive.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.negativeButton.text = negative
        binding.negativeButton.visibility = if (negative.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.positiveButton.setOnClickListener {
            clickResult = true
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            clickResult = false
            dismiss()
        }
        (if (positive.isNullOrBlank()) binding.negativeButton else binding.positiveButton).requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (clickResult) parentFragmentManager.setFragmentResult("info", bundleOf())
        super.onDismiss(dialog)
    }
}
