package fr.selleren.atv.scenes.update

import androidx.activity.OnBackPressedCallback
import app.livetv.UpdateKeyListener
import app.ui.BindingDialogFragment
import i2.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mc.GridMode
import app.ui.binding.ScrollableDialogBinding
import update.LoadingStateCoroutine
import update.ObserveUpdateCoroutine
import update.UpdateCheckCoroutine
import update.UpdateClickListener

class UpdateFragment : BindingDialogFragment<ScrollableDialogBinding>(ScrollableDialogBinding::inflate) {

    internal val viewModel: GridMode by inject()

    internal val latestUpdate = MutableStateFlow<GitHubAsset?>(null)
    internal val isUpdating = MutableStateFlow(false)

    override suspend fun onLoad(loadingScope: CoroutineScope) {
        with(loadingScope) {
            launch(Dispatchers.IO, block = UpdateCheckCoroutine(this@UpdateFragment))
            launch(Dispatchers.IO, block = ObserveUpdateCoroutine(this@UpdateFragment))
            launch(Dispatchers.IO, block = LoadingStateCoroutine(this@UpdateFragment))
        }
    }

    override fun onDialogCreated(binding: ScrollableDialogBinding, backCallback: OnBackPressedCallback) {
        with(binding) {
            positiveButton.setOnClickListener(UpdateClickListener(this@UpdateFragment, 0))
            scrollView.setOnKeyListener(UpdateKeyListener(binding, 3))
        }
    }
}
