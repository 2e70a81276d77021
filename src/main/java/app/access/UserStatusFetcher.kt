/*
 * Requests the user's status from the backend with the shared HTTP client and decodes the JSON
 * body into a UserStatus. Any network or decoding error comes back as a failed Result.
 */
package app.access

import kotlinx.serialization.json.Json
import io.ktor.client.statement.bodyAsText
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class UserStatusFetcher(
    private val authStore: AuthStore
) {
    suspend fun fetch(): Result<PremiumEntities.UserStatus> {
        return runCatching {
            val client = authStore.client.value

            client.get {
                header(HttpHeaders.Accept, ContentType.Application.Json)
                // authStore.fetch receives the request builder, so it can adjust the request
                // before the URL is set.
                authStore.fetch(this)
                url(BackendUrls.backend + "/auth/status")
            }.bodyAsText().let { Json { ignoreUnknownKeys = true }.decodeFromString<PremiumEntities.UserStatus>(it) }
        }
    }
}
