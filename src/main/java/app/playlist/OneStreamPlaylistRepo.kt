/*
 * Loads account details for a OneStream login. It gets an access token, calls the user-info
 * endpoint on the credentials' server and maps the JSON reply into OneStreamData. The reply
 * supplies the expiry time, the server time zone and the allowed output formats. A response that
 * is not a success is turned into an exception by the injected RequestAuthorizer.
 */
package app.playlist

import app.data.Loader2
import app.data.StreamInfo
import app.data.OneStreamCredentials
import app.json.parseJsonElement
import app.data.AccessTokenSource
import app.data.RequestAuthorizer
import app.movie.OneStreamData
import app.di.eagerInject
import app.di.inject
import app.data.toVideoFormat
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl

internal class OneStreamPlaylistRepo : Loader2 {

    private val httpClient: HttpClient by inject()

    override suspend fun load(credentials: StreamInfo): OneStreamData {
        // Any other StreamInfo type fails with IllegalArgumentException.
        require(credentials is OneStreamCredentials) { "Invalid credentials, found XtreamCredentials for OneStream provider" }

        // The token is fetched before the request and sent as-is in the Authorization header.
        val token = eagerInject<AccessTokenSource>().getAccessToken(credentials)

        val response = coroutineScope {
            val client = httpClient

            client.get {
                // Non-success statuses come back as a response instead of throwing, so the status
                // check below handles them.
                expectSuccess = false

                header("Authorization", token.value)

                val userInfoUrl = HttpUrl.Builder().apply {
                    credentials.url.let {
                        scheme(it.scheme)

                        host(it.host)

                        port(it.port)
                    }

                    addPathSegment("play")

                    addPathSegment("b2c")

                    addPathSegment("v1")

                    addPathSegment("user-info")
                }.build()

                url(userInfoUrl.toString())
            }
        }

        val status = response.status.isSuccess()

        if (status) {
            val data: String = response.body()

            // A body that is not JSON rethrows here; getValue throws if user_info or server_info
            // is absent.
            val json = parseJsonElement(data).getOrThrow().jsonObject

            val userInfo = json.getValue("user_info").jsonObject

            val serverInfo = json.getValue("server_info").jsonObject

            val server = credentials.url

            return OneStreamData(
                server,
                (userInfo["expire_at"] as? JsonPrimitive)
                    ?.contentOrNull
                    ?.takeIf { it.isNotBlank() }
                    ?.let { Instant.parse(it) } ?: Instant.DISTANT_FUTURE,

                runCatching {
                    // A missing or unknown zone id falls back to the device's default zone.
                    TimeZone.of(serverInfo.getValue("timezone").jsonPrimitive.content)
                }.getOrNull() ?: TimeZone.currentSystemDefault(),

                userInfo.getValue("allowed_output_formats")
                    .jsonArray
                    .mapNotNull { element ->
                        runCatching {
                            // Formats that toVideoFormat rejects by throwing are left out of the
                            // list.
                            element.jsonPrimitive.content.toVideoFormat()
                        }.getOrNull()
                    },
            )
        } else {
            // The response is passed to RequestAuthorizer to build the error that is thrown.
            throw eagerInject<RequestAuthorizer>().toException(response)
        }
    }
}
