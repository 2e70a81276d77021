/*
 * Fills in a player_api.php request from a provider profile. The URL gets the profile's scheme,
 * host and port, and the request gets an action parameter plus the username and password taken
 * from the profile URL's query. The kind field picks the action, and all three branches set the
 * same URL parts, differing only in the action value.
 */
package app.data.loading

import app.movie.ProviderData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class StreamUrlBuilder(
    private val profile: ProviderData,
    private val params: HttpRequestBuilder,
    private val kind: Int,
) : (URLBuilder, URLBuilder) -> Unit {
    // kind 0 requests live streams, 1 VOD streams, anything else series
    override fun invoke(url: URLBuilder, origin: URLBuilder) {
        when (kind) {
            // HTTPS is used only when the profile URL is HTTPS, otherwise plain HTTP, and the
            // profile's port is copied as it is.
            0 -> { url.protocol = if (profile.url.isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
                url.host = profile.url.host
                url.port = profile.url.port
                url.path("player_api.php")
                url.trailingQuery = true
                params.parameter("action", "get_live_streams")
                // The profile URL must carry username and password query parameters, and if either
                // is missing the !! throws a NullPointerException before the request is sent.
                params.parameter("username", profile.url.queryParameter("username")!!)
                params.parameter("password", profile.url.queryParameter("password")!!)
                Unit }
            1 -> { url.protocol = if (profile.url.isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
                url.host = profile.url.host
                url.port = profile.url.port
                url.path("player_api.php")
                url.trailingQuery = true
                params.parameter("action", "get_vod_streams")
                params.parameter("username", profile.url.queryParameter("username")!!)
                params.parameter("password", profile.url.queryParameter("password")!!)
                Unit }
            else -> { url.protocol = if (profile.url.isHttps) URLProtocol.HTTPS else URLProtocol.HTTP
                url.host = profile.url.host
                url.path("player_api.php")
                url.trailingQuery = true
                url.port = profile.url.port
                params.parameter("action", "get_series")
                params.parameter("username", profile.url.queryParameter("username")!!)
                params.parameter("password", profile.url.queryParameter("password")!!)
                Unit }
        }
    }
}
