/*
 * Implements UpdateSource against a GitHub-style releases API: checkForUpdate yields an
 * UpdateRequest, downloadFile turns it into a local APK file, and installApk passes that file to
 * the system installer. Dependencies are pulled from InjectionHolder when each method runs, and
 * errors come back as Result values.
 */
package app.access

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.data.AppInfo
import app.di.InjectionHolder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.kodein.di.instance
import java.io.File

class GitHubAppUpdater : UpdateSource {
    val configuration: AppInfo by InjectionHolder.injection.instance()

    /**
     * Resolves the HttpClient from the injector on each call and runs both the request and the
     * parse on the IO dispatcher; throws if the body is not JSON.
     */
    suspend fun getJson(url: String): JsonElement {
        val client: HttpClient by InjectionHolder.injection.instance()

        return withContext(Dispatchers.IO) {
            Json.parseToJsonElement(client.get(url).bodyAsText())
        }
    }

    /**
     * The latest release of the releases server (GitHub API shape, host from BackendUrls.releases):
     * its APK asset, and its versionCode (a top-level field, else the output-metadata.json asset).
     */
    override suspend fun checkForUpdate(): Result<UpdateRequest> = runCatching {
        val release = getJson(BackendUrls.releases + "/repos/" + BackendUrls.RELEASES_REPOSITORY + "/releases/latest").jsonObject
        val assets = release["assets"]?.jsonArray.orEmpty().map { it.jsonObject }
        // An asset without a download URL makes the cast throw, which runCatching turns into a
        // failed Result.
        fun urlOf(asset: Map<String, Any?>) = (asset["browser_download_url"] as kotlinx.serialization.json.JsonElement).jsonPrimitive.content
        // The first asset whose name ends in .apk wins; with none, first throws and the whole
        // check fails.
        val apk = assets.first { it["name"]?.jsonPrimitive?.content?.endsWith(".apk") == true }
        // A numeric top-level versionCode is used as is; otherwise output-metadata.json is fetched
        // and elements[0].versionCode read, so {"elements":[{"versionCode":42}]} yields 42.
        val versionCode = release["versionCode"]?.jsonPrimitive?.longOrNull
            ?: getJson(urlOf(assets.first { it["name"]?.jsonPrimitive?.content == "output-metadata.json" }))
                .jsonObject["elements"]!!.jsonArray.first().jsonObject["versionCode"]!!.jsonPrimitive.long
        UpdateRequest(urlOf(apk), versionCode)
    }

    override suspend fun downloadFile(update: UpdateRequest): Result<File> {
        val context: Context by InjectionHolder.injection.instance()
        val client: HttpClient by InjectionHolder.injection.instance()

        // A fixed name means each download replaces the last; deleting first leaves no old APK
        // behind if this download fails.
        val file = File(context.filesDir, "update.apk")
        return try {
            if (file.exists()) {
                withContext(Dispatchers.IO) {
                    file.delete()
                }
            }
            val statement = withContext(Dispatchers.IO) {
                client.prepareGet(update.downloadUrl)
            }
            withContext(Dispatchers.IO) {
                // The whole body is read into memory as a ByteArray before it is written out.
                statement.execute { response ->
                    file.writeBytes(response.body<ByteArray>())
                }
            }
            Result.success(file)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    override suspend fun installApk(activity: FragmentActivity, file: File): Result<Unit> {
        val packageManager = activity.packageManager
        // canRequestPackageInstalls exists only from Android O, so the SDK check must
        // short-circuit first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            packageManager.canRequestPackageInstalls()
        ) {
            // The authority must match a FileProvider declared in the manifest; the read-URI grant
            // lets the installer open the content URI.
            val fileUri = FileProvider.getUriForFile(activity, "com.example.sampletv.provider", file)
            val intent = Intent(Intent.ACTION_VIEW, fileUri).apply {
                setDataAndType(fileUri, "application/vnd.android.package-archive")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            return try {
                withContext(Dispatchers.Main) {
                    activity.startActivity(intent)
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            // Without the install grant, opens this app's unknown-sources settings page and still
            // reports failure, so the caller must call installApk again after the user allows it.
            withContext(Dispatchers.Main) {
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.packageName)
                    )
                )
            }
            return Result.failure(Exception("Installing update from app requires special permission"))
        }
    }

    override suspend fun updateUnavailable(): Result<UpdateRequest> {
        return Result.failure(Exception("No update is available from the app."))
    }
}
