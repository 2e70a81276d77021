package app.settings.actions

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.data.XtreamStreamInfo
import app.data.loading.XtreamAuthenticator
import app.logging.Logger
import app.movie.AccountLink
import app.movie.EpgPreferences
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.ui.BindingDialogFragment
import app.ui.binding.WebDialogBinding
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import protect.strings.runtime.codec.lookup.support.StringDecoder
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * Adds a playlist sent from a phone: shows a pairing code as a QR code and as a web address,
 * waits on the STOMP pairing server for the playlist sent for that code ([QrCodePairingJob]),
 * tests the Xtream account it names, saves it, and closes.
 */
class QrCodePlaylistDialog : BindingDialogFragment<WebDialogBinding>(auth.callbacks.QrCodeBindingInflater) {

    /** 0 while the QR page loads, 1 once it can draw a code. */
    val dialogState: MutableStateFlow<Int> = MutableStateFlow(0)

    /** True while the received playlist is tested and saved. */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override suspend fun onLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) { QrCodePairingJob(this@QrCodePlaylistDialog).invoke(this) }
    }

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch { PageLaunchCollector(this@QrCodePlaylistDialog).invoke() }
    }

    override fun onDialogCreated(binding: WebDialogBinding, dialog: ComponentDialog) {
        binding.button.setOnClickListener { dismiss() }
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.builtInZoomControls = false
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    dialogState.value = 0
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    dialogState.value = 1
                }
            }
            // The QR page (the same one as the sign-in dialog's) draws a code with loadZer(text).
            loadUrl(StringDecoder.decode("HAX-961faa0dde08ae493197f07a9c0fa122725404ff6d47edf7f1a0311180ef75798f6f839b26c48fccc58dd87e26beb904"))
        }
    }

    /** Closes the dialog. Main thread. */
    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        /** The STOMP pairing server (setting ipflix.pairingSocketUrl). */
        @JvmStatic
        val PAIRING_SOCKET_URL: String
            get() = System.getProperty("ipflix.pairingSocketUrl", "ws://pairing.example:8080/qr")

        /** The playlist of a pairing message `{"name": .., "url": ..}`, the url naming an Xtream account. */
        @JvmStatic
        fun parsePairing(body: String): Pair<String, HttpUrl> {
            val message = JsonParser.parseString(body).asJsonObject
            val name = message.get("name")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            return name to message.get("url").asString.toHttpUrl()
        }

        /**
         * Tests the Xtream account at [url] (its `auth == 1` check included) and makes the playlist
         * to save from it, refreshed daily, not tied to a cloud account.
         */
        @JvmStatic
        suspend fun createPlaylist(host: QrCodePlaylistDialog, name: String, url: HttpUrl): Result<ProviderAccount> = runCatching {
            host.isLoading.value = true
            try {
                val data = XtreamAuthenticator().load(XtreamStreamInfo(url))
                val id = "XC_${UUID.randomUUID().toString().split("-").first()}"
                ProviderAccount(
                    id,
                    name.ifBlank { url.host },
                    data,
                    RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST),
                    EpgPreferences(Duration.ZERO, emptyList<Any>()),
                    NotLinked,
                    true,
                )
            } finally {
                host.isLoading.value = false
            }
        }
    }

    /** A playlist that no cloud account syncs. */
    object NotLinked : AccountLink
}
