package app.access

import androidx.fragment.app.FragmentActivity
import java.io.File

/** Where app updates come from: the version check, the download and the install. */
interface UpdateSource {
    /** The latest release; CheckForUpdate offers it when its versionCode is above the app's. */
    suspend fun checkForUpdate(): Result<UpdateRequest>

    suspend fun downloadFile(update: UpdateRequest): Result<File>

    suspend fun installApk(activity: FragmentActivity, file: File): Result<Unit>

    suspend fun updateUnavailable(): Result<UpdateRequest>
}

/** A release to install: the APK at [downloadUrl], whose version code is [versionCode]. */
data class UpdateRequest(val downloadUrl: String, val versionCode: Long = 0L)
