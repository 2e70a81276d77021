/*
 * Runs a pairing session for a dialog. It waits for the dialog state, shows a short code with a
 * link, then listens on a STOMP topic for that code. It turns the first message into a playlist
 * and saves it, and reports failures before closing the dialog.
 */
package app.settings.actions

import com.renvavo.nextvproject.RTX.UI.SplashRTX
import app.logging.Logger
import app.websocket.stomp.StompClientFactory
import app.data.PlaylistStore2 as PlaylistRepository
import app.di.injection
import kotlinx.coroutines.flow.filterNotNull
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okhttp3.HttpUrl
import org.kodein.di.direct
import org.kodein.di.instance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.withMainContext

/**
 * Shows a pairing code, waits for the playlist sent for that code and saves it.
 */
class QrCodePairingJob(
    val host: QrCodePlaylistDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the dialog state flow emits
        host.dialogState.first { it == 1 }

        // Takes the last UUID group and keeps its first four characters in upper case, e.g.
        // "…-3f9a0c12b7de" gives "3F9A".
        val code = UUID.randomUUID().toString().split("-").last().take(4).uppercase(Locale.ROOT)
        val phoneIntentLabel =
            "Scan the QR code<br><b>OR</b><br>Go to ${SplashRTX.pairingUrl} and enter code $code"
        val phoneIntentUrl = "${SplashRTX.pairingUrl}&code=$code"
        withMainContext(ShowAddPlaylistHint(host, phoneIntentUrl, phoneIntentLabel, null).asJob())

        // Each step runs only if the previous one succeeded, so the first exception is the one
        // carried to the end.
        val result = runCatching {
            val messages = StompClientFactory.connect(QrCodePlaylistDialog.PAIRING_SOCKET_URL, "/topic/$code")
            // Null messages are skipped, and the flow is read only up to the first parsed pairing.
            messages.filterNotNull().map { QrCodePlaylistDialog.parsePairing(it) }.first()
        }.mapCatching { (name, url) ->
            QrCodePlaylistDialog.createPlaylist(host, name, url).getOrThrow()
        }.mapCatching { playlist ->
            val repository: PlaylistRepository = injection.direct.instance()
            repository.savePlaylist(playlist)
        }

        val error = result.exceptionOrNull()
        // Cancellation is neither logged nor shown as a toast.
        if (error != null && error !is CancellationException) {
            Logger.error(throwable = error)
            withMainContext(InvalidPlaylistToast(host, error, null).asJob())
        }
        // Runs whether pairing succeeded or failed.
        withContext(Dispatchers.Main) { host.close() }
    }
}
