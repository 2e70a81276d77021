package app.ui

import android.content.DialogInterface
import androidx.activity.ComponentDialog
import androidx.core.os.bundleOf
import app.ui.binding.DualButtonDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The information / confirmation dialog over `dialog_message`. Arguments: "title", "message",
 * "positiveButton" and "negativeButton" (a button without text is hidden). Choosing the positive
 * button sets the fragment result "info" for the fragment that opened the dialog. The first
 * commit's updaters fill it: the title (TitleTextUpdater, the binding's messageText is the layout's
 * `title`), the message (SubtitleTextUpdater, titleText is `message`), the positive button
 * (TextVisibilityUpdater, negativeButton is `submit`) and the negative one (OverlayTextUpdater,
 * positiveButton is `close`); their buttons close it through ToggleClickListener.
 */
class InfoDialogFragment : BindingDialogFragment<DualButtonDialogBinding>(DialogMessageInflater) {

    val titleFlow = MutableStateFlow("")

    val messageFlow = MutableStateFlow("")

    /** True once the positive button was chosen. */
    @JvmField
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

    /** Shows [value] as the title (TitleTextUpdater). */
    fun updateTitle(value: String) {
        TitleTextUpdater(this, value, null).invokeSuspend(Unit)
    }

    /** Shows [value] as the message (SubtitleTextUpdater). */
    fun updateMessage(value: String) {
        SubtitleTextUpdater(this, value, null).invokeSuspend(Unit)
    }

    override fun onDialogCreated(binding: DualButtonDialogBinding, dialog: ComponentDialog) {
        updateTitle(titleFlow.value)
        updateMessage(messageFlow.value)
        val positive = arguments?.getString("positiveButton")
        val negative = arguments?.getString("negativeButton")
        TextVisibilityUpdater(this, positive, null).invokeSuspend(Unit)
        OverlayTextUpdater(this, negative, null).invokeSuspend(Unit)
        (if (positive.isNullOrBlank()) binding.positiveButton else binding.negativeButton).requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (clickResult) parentFragmentManager.setFragmentResult("info", bundleOf())
        super.onDismiss(dialog)
    }
}
