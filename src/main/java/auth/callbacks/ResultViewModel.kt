package auth.callbacks

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import fr.selleren.atv.scenes.auth.QrCodeDialog
import fr.selleren.atv.scenes.auth.finishQrSignIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The page client of the web sign-in dialog ([kind] 0): tells when the page has loaded, and
 * catches the address the page ends with, `…/signin/done?session=..&uid=..&idToken=..`, whose ID
 * token finishes the sign-in in the app.
 */
class ResultViewModel(private val dialog: QrCodeDialog, val kind: Int) : WebViewClient() {

    /** Whether the page has loaded, so that a code can be drawn in it. */
    val pageLoaded = MutableStateFlow(false)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageLoaded.value = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageLoaded.value = true
    }

    // WebViewClient's request form hands its URL to this one.
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val idToken = url?.toUri()?.getQueryParameter("idToken") ?: return false
        dialog.lifecycleScope.launch { finishQrSignIn(dialog, idToken) }
        return true
    }
}
