/*
 * Stamps an outgoing request with identifying headers: a Firebase ID token as a Bearer
 * Authorization header when an account exists, plus the app version code, Android ID, device name
 * and platform.
 */
package app.access

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.data.AccountRepository
import app.di.InjectionHolder
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import kotlinx.coroutines.tasks.await
import org.kodein.di.direct
import org.kodein.di.instance
import java.util.Locale

class HeaderUtilsImpl : Fetcher {

    override suspend fun fetch(builder: HttpRequestBuilder) {
        val accountRepository: AccountRepository = InjectionHolder.injection.direct.instance()
        // A token is only requested when an account is available
        val token: String? = if (accountRepository.getAccount().getOrNull() == null) {
            null
        } else {
            // A failed token fetch only drops the Authorization header; the request still goes
            // out.
            getFirebaseToken().getOrNull()
        }

        // For example Google and Pixel 7 give GOOGLE PIXEL 7; Locale.ROOT keeps the upper-casing
        // independent of the device language.
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".uppercase(Locale.ROOT)

        val context: Context by InjectionHolder.injection.instance()
        val deviceId = Settings.Secure.getString(context.contentResolver, "android_id")
        if (token != null) builder.header("Authorization", "Bearer $token")
        builder.header("X-App-Version-Code", 40030017)
        builder.header("X-Device-Id", deviceId)
        builder.header("X-Device-Name", deviceName)
        builder.header("X-Platform", "AndroidTv")
    }

    suspend fun getFirebaseToken(): Result<String> {
        return runCatching {
            // getIdToken(true) forces a refresh; a missing user yields null, which the !! below
            // turns into a failed Result.
            val user = Firebase.auth.currentUser ?: return@runCatching null
            val task = user.getIdToken(true) ?: return@runCatching null
            task.await()
        }.mapCatching { result ->
            result!!.token!!
        }
    }

}
