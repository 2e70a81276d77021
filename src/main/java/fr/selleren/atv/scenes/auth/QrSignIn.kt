/*
 * The web sign-in of QrCodeDialog, as members of its model (AuthApi): a sign-in session of the
 * account backend shown as a QR code for another device, the dialog closing once an account is
 * signed in, and the sign-in finished with the ID token that the page or the session hands over.
 */
package fr.selleren.atv.scenes.auth

import android.text.Html
import android.widget.Toast
import app.access.AuthRepository
import app.access.BackendUrls
import app.data.Account
import app.data.AuthApi
import app.di.eagerInject
import app.logging.Logger
import auth.callbacks.ResultViewModel
import auth.callbacks.qrCodeDialogJob
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Opens a sign-in session at the account backend (POST {backend}/signin/session), draws its page
 * address as a QR code once the dialog's page has loaded, and waits (GET its pollUrl every 2 s)
 * until it is signed in on another device to finish the sign-in with its ID token.
 */
suspend fun AuthApi.loadQrCode(dialog: QrCodeDialog) {
    runCatching {
        val client = eagerInject<HttpClient>()
        val session = JsonParser.parseString(client.post(BackendUrls.backend + "/signin/session").bodyAsText()).asJsonObject
        val pageUrl = session.get("pageUrl").asString
        val page = withContext(Dispatchers.Main) { dialog.binding?.webView?.webViewClient as? ResultViewModel } ?: return
        page.pageLoaded.first { it }
        withContext(Dispatchers.Main) {
            val binding = dialog.binding ?: return@withContext
            binding.webView.evaluateJavascript("loadZer('$pageUrl');", null)
            binding.titleText.text = Html.fromHtml("Scan the QR code<br><b>OR</b><br>Go to $pageUrl", Html.FROM_HTML_MODE_LEGACY)
        }
        while (true) {
            val state = JsonParser.parseString(client.get(session.get("pollUrl").asString).bodyAsText()).asJsonObject
            if (state.get("status").asString == "done") return finishQrSignIn(dialog, state.get("idToken").asString)
            delay(2000)
        }
    }.onFailure { if (it !is CancellationException) Logger.error(throwable = it) }
}

/** Waits until an account is signed in, then goes back to the home screen and closes the dialog. */
suspend fun AuthApi.observeQrState(dialog: QrCodeDialog) {
    while (currentUser().isFailure) delay(500)
    withContext(Dispatchers.Main) {
        qrCodeDialogJob(dialog)
        dialog.dismiss()
    }
}

/** Signs in with the ID token of a web sign-in; a failure is shown in a toast. */
suspend fun finishQrSignIn(dialog: QrCodeDialog, idToken: String) {
    dialog.loading.value = true
    val result: Result<Account> = runCatching {
        AuthRepository.mapUser(Firebase.auth.signInWithCustomToken(idToken).await().user!!)
    }
    dialog.loading.value = false
    result.onFailure { error ->
        Logger.error(throwable = error)
        withContext(Dispatchers.Main) {
            Toast.makeText(dialog.requireContext(), error.message ?: "Failed to authenticate", Toast.LENGTH_LONG).show()
        }
    }
}
