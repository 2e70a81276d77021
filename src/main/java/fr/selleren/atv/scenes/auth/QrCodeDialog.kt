package fr.selleren.atv.scenes.auth

import androidx.activity.OnBackPressedCallback
import auth.callbacks.QrCodeBindingInflater
import auth.callbacks.ResultViewModel
import app.livetv.FlowStates as FlowUtils
import app.ui.BindingDialogFragment
import app.di.inject
import app.data.AuthApi as ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import protect.strings.runtime.codec.lookup.support.StringDecoder
import auth.callbacks.QrCodeClickListener as ClickHandler
import app.ui.binding.WebDialogBinding

class QrCodeDialog  : BindingDialogFragment<WebDialogBinding>(QrCodeBindingInflater){
    val loading = FlowUtils.mutableStateOf(false)

    val viewModel: ScreenModel by inject()

    override suspend fun onLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            viewModel.loadQrCode(this@QrCodeDialog)
        }
        scope.launch(Dispatchers.IO) {
            viewModel.observeQrState(this@QrCodeDialog)
        }
    }

    override fun onDialogCreated(binding: WebDialogBinding, callback: OnBackPressedCallback) {
        with(this@QrCodeDialog) {
            binding.button.setOnClickListener(ClickHandler(this@QrCodeDialog, 6))

            binding.webView.apply {
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.builtInZoomControls = false

                // The page address is stored encoded and decoded at runtime
                loadUrl(StringDecoder.decode("HAX-961faa0dde08ae493197f07a9c0fa122725404ff6d47edf7f1a0311180ef75798f6f839b26c48fccc58dd87e26beb904"))

                webViewClient = ResultViewModel(this@QrCodeDialog, 0)
            }
        }
    }
}
