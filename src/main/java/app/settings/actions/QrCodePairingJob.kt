package app.settings.actions

import com.renvavo.nextvproject.RTX.UI.SplashRTX
import common.AppLogger
import common.StompClient
import data.PlaylistRepository
import di.injection
import flows.ReceivePairing
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl
import org.kodein.di.direct
import org.kodein.di.instance
import tasks.ShowErrorTask
import ui.WaitForDialogState
import util.MainThread

/**
 * Shows a pairing code, waits for the playlist sent for that code and saves it.
 */
class QrCodePairingJob(
    val host: QrCodePlaylistDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the dialog state flow emits
        flow(WaitForDialogState(host.dialogState, 1)).first()

        val code = UUID.randomUUID().toString().split("-").last().take(4).uppercase(Locale.ROOT)
        val phoneIntentLabel =
            "Scan the QR code<br><b>OR</b><br>Go to ${SplashRTX.pairingUrl} and enter code $code"
        val phoneIntentUrl = "${SplashRTX.pairingUrl}&code=$code"
        MainThread.run(ShowQrCode(host, phoneIntentUrl, phoneIntentLabel))

        val result = runCatching {
            val messages = StompClient.subscribe("ws://pairing.example:8080/qr", "/topic/$code")
            flow(ReceivePairing(2, messages, host)).first() as Pair<String, HttpUrl>
        }.mapCatching { (name, url) ->
            QrCodePlaylistDialog.createPlaylist(host, name, url).getOrThrow()
        }.mapCatching { playlist ->
            val repository: PlaylistRepository = injection.direct.instance()
            repository.save(playlist).getOrThrow()
        }

        val error = result.exceptionOrNull()
        if (error != null && error !is CancellationException) {
            com.bumptech.glide.e_2.B0(AppLogger, null, null, error, 3)
            MainThread.post(ShowErrorTask(16, host, error))
        }
        MainThread.run(CloseQrDialog(host))
    }
}
