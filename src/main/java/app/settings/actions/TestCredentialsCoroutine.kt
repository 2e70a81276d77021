/*
 * Checks the Xtream details entered on an XtreamCredentialsPage, then builds, saves and fills a
 * playlist from them. Control runs in order: connect to the provider, fetch its source, save the
 * playlist, load and insert its content, then report through the page's callbacks. A failure to
 * connect or to save calls its own callback and stops. A failure to sync is reported, but the
 * saved playlist is still passed on. The page's loadingState is set at the start and cleared on
 * every way out.
 */
package app.settings.actions

import android.util.Log
import com.bumptech.glide.e_2
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import core.ContentService
import core.Logs
import defaults.DefaultOwnership
import di.injection
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage
import app.movie.ContentType
import model.Playlist
import model.PlaylistSettings
import model.PlaylistSource
import model.SourceFetcher
import model.SourceList
import model.UserOwnership
import org.kodein.di.direct
import org.kodein.di.instance
import repository.AccountService
import repository.ProviderType
import time.Timestamp
import util.runScoped
import java.util.UUID
import kotlin.time.Duration.Companion.days

suspend fun XtreamCredentialsPage.testCredentials() {
    try {
        loadingState.value = true
        // Old field errors are cleared so messages from an earlier try don't show with this
        // result.
        urlError = null
        usernameError = null
        passwordError = null

        val url = serverUrl
        if (url.isBlank()) {
            onMainThread { onCredentialsInvalid() }
            return
        }

        // A failed first attempt is retried with replaceIfIdentical set
        val connectResult = connectProvider(false).recoverCatching { error ->
            e_2.B0(Logs, null, null, error, 3)
            // If the second attempt also throws, its exception becomes the failure that the next
            // step reports.
            connectProvider(true).getOrThrow()
        }

        // Returning here leaves the whole function, and the finally block still clears loading.
        val validated = connectResult.getOrElse { error ->
            e_2.B0(Logs, null, null, error, 3)
            runScoped { onConnectFailed(error) }
            return
        }

        val uuid = UUID.randomUUID().toString()
        // The title uses the first of the five hyphen groups, for example "XC_3f2a9c1e".
        val playlistTitle = "XC_${uuid.split("-").first()}"

        val userResult = injection.direct.instance<AccountService>().currentUser()
        val currentUser = userResult.getOrNull()

        val repository = playlistRepository
        val host = validated.endpoint.host
        val playlistName = SplashRTX._sdgbfsljsbdf
        val settings = PlaylistSettings(true, true, true, 1.days, Timestamp.DEFAULT)
        // If the user lookup fails, currentUser is null and the playlist has no owner.
        val ownership = if (currentUser != null) {
            val currentUserEmail = currentUser.email
            UserOwnership(SplashRTX._sdgbfsljsbdf, Timestamp.DEFAULT)
        } else {
            DefaultOwnership.NONE
        }

        val fetcher = injection.direct.instance<SourceFetcher>(tag = ProviderType.Xtream)
        // If the fetch fails or this mapping throws, listOfNotNull drops the null, so the playlist
        // is saved with no sources.
        val sourceResult = fetcher.fetch(validated).mapCatching { source ->
            val sourceId = UUID.randomUUID().toString().split("-").first()
            val sourceHost = validated.endpoint.host
            val sourceName = SplashRTX._sdgbfsljsbdf
            Log.d(sourceName, sourceName)
            PlaylistSource(
                sourceId,
                sourceName,
                source,
                3.days,
                Timestamp.DEFAULT,
                2.days,
                playlistTitle,
                0L
            )
        }

        val playlist = Playlist(
            playlistTitle,
            playlistName,
            validated,
            settings,
            SourceList(0L, listOfNotNull(sourceResult.getOrNull())),
            ownership,
            false
        )

        val saved = repository.save(playlist).getOrElse { error ->
            runScoped { onSaveFailed(error) }
            return
        }

        // Every ContentType is notified only after insert succeeds, and getOrThrow turns an insert
        // failure into a sync failure.
        val syncResult = contentRepository.load(saved).mapCatching { items ->
            contentRepository.insert(items).onSuccess {
                for (type in ContentType.values()) {
                    injection.direct.instance<ContentService>().changes.notifyChanged(type)
                }
            }.getOrThrow()
        }

        // This does not return, so onCredentialsSaved still runs after a sync failure.
        syncResult.onFailure { error ->
            e_2.B0(Logs, null, null, error, 3)
            runScoped { onSyncFailed(error) }
        }

        runScoped { onCredentialsSaved(saved) }
    } finally {
        loadingState.value = false
    }
}
