/*
 * The calls the update dialog's jobs make: the release check, the APK download and the install
 * prompt go through the app's UpdateSource; the release notes come from the same release, and
 * errors are shown as a toast or an info dialog.
 */
package update

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.access.BackendUrls
import app.access.GitHubAppUpdater
import app.access.UpdateSource
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.update.GitHubAsset
import java.io.File
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object Constants {
    /** The generic error text (a string resource with one argument, left empty here). */
    val DEFAULT_ERROR: Int = R.string.an_error_occured
}

/**
 * The latest release with its notes. The notes are the release's body; an updater that is not the
 * GitHub one, or a release without a body, gives empty notes.
 */
internal suspend fun UpdateSource.check(): Result<GitHubAsset> = checkForUpdate().mapCatching { request ->
    val notes = (this as? GitHubAppUpdater)?.let { updater ->
        runCatching {
            updater.getJson(BackendUrls.releases + "/repos/" + BackendUrls.RELEASES_REPOSITORY + "/releases/latest")
                .jsonObject["body"]?.jsonPrimitive?.content
        }.getOrNull()
    }
    GitHubAsset(request, notes.orEmpty())
}

/** Downloads the APK of [asset]. */
internal suspend fun UpdateSource.fetch(asset: GitHubAsset): Result<File> = downloadFile(asset.request)

/** Opens the install prompt for the downloaded [file]; a refusal is thrown. */
internal suspend fun UpdateSource.downloadVersion(activity: FragmentActivity, file: File) {
    installApk(activity, file).getOrThrow()
}

internal fun Context.toast(resId: Int) {
    Toast.makeText(this, getString(resId, ""), Toast.LENGTH_LONG).show()
}

/** Shows [message] in a dialog with one OK button; [onDismiss] runs when it closes. */
internal fun Context.showInfoDialog(message: String, onDismiss: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .setOnDismissListener { onDismiss() }
        .show()
}
