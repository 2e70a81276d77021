/*
 * Shows an update dialog whose work runs in three coroutines launched on Dispatchers.IO during
 * onLoad; each gets this fragment, whose latestUpdate and isUpdating flows hold shared state.
 * Button clicks go to UpdateClickListener with codes 1 and 0. applyLoading and hide are internal
 * entry points for toggling the buttons and closing the dialog.
 */
package fr.selleren.atv.scenes.update

import androidx.activity.OnBackPressedCallback
import app.ui.BindingDialogFragment
import app.di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.access.UpdateSource as GridMode
import app.ui.binding.ScrollableDialogBinding
import app.ui.binding.FragmentUpdateBinding
import update.LoadingStateCoroutine
import update.ObserveUpdateCoroutine
import update.UpdateCheckCoroutine
import update.UpdateClickListener

class UpdateFragment : BindingDialogFragment<ScrollableDialogBinding>(FragmentUpdateBinding::inflate) {

    internal val viewModel: GridMode by inject()

    /**
     * Null until an asset is known; internal, so classes handed this fragment can read and set it.
     */
    internal val latestUpdate = MutableStateFlow<GitHubAsset?>(null)
    internal val isUpdating = MutableStateFlow(false)

    override suspend fun onLoad(loadingScope: CoroutineScope) {
        with(loadingScope) {
            // All three run concurrently inside loadingScope, so cancelling that scope stops every
            // one.
            launch(Dispatchers.IO, block = UpdateCheckCoroutine(this@UpdateFragment))
            launch(Dispatchers.IO, block = ObserveUpdateCoroutine(this@UpdateFragment))
            launch(Dispatchers.IO, block = LoadingStateCoroutine(this@UpdateFragment))
        }
    }

    override fun onDialogCreated(binding: ScrollableDialogBinding, backCallback: OnBackPressedCallback) {
        with(binding) {
            positiveButton.setOnClickListener(UpdateClickListener(this@UpdateFragment, 1))
            negativeButton.setOnClickListener(UpdateClickListener(this@UpdateFragment, 0))
            scrollView.setOnKeyListener(UpdateKeyListener(binding, 3))
        }
    }

    /** While an update downloads, both buttons are disabled so that it starts only once. */
    internal fun applyLoading(loading: Boolean) {
        // Binding is null when no view exists, and then the call does nothing.
        binding?.let {
            it.positiveButton.isEnabled = !loading
            it.negativeButton.isEnabled = !loading
        }
    }

    /** Closes the dialog, allowing state loss when asked to. */
    internal fun hide(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") fromOnDismiss: Boolean) {
        // dismiss() throws once state is saved. fromOnDismiss is ignored.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
