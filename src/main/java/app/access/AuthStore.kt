package app.access

import android.content.Context
import app.data.AuthApi
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

/*
 * The account side of the backend: the HTTP client, the app context and the sign-in API, the
 * device/account headers of a backend request, and the account's premium status
 * (GET {backend}/auth/status).
 */
interface AuthStore {
    val client: Lazy<HttpClient>
    val context: Lazy<Context>
    val user: Lazy<AuthApi>

    /** Adds the mandatory headers (account token, app version, device) to a backend request. */
    suspend fun fetch(builder: HttpRequestBuilder)

    /** The backend's status of the signed-in account on this device. */
    suspend fun fetchStatus(): Result<PremiumEntities.UserStatus>
}
