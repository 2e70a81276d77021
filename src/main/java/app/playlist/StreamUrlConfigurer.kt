/*
 * Fills in a URL builder's scheme, host, port and content path from the provider's server
 * settings, choosing the path by a numeric kind.
 */
package app.playlist

import app.movie.ProviderData
import io.ktor.http.URLBuilder as UrlBuilder
import io.ktor.http.URLProtocol as UrlScheme
import io.ktor.http.appendPathSegments

/**
 * Points the url at the content path of the server of [config]: live (0), vod (1) or series (any other [kind]).
 */
class StreamUrlConfigurer(
    private val config: ProviderData,
    private val kind: Int
) : (UrlBuilder, UrlBuilder) -> Unit {
    override fun invoke(url: UrlBuilder, it: UrlBuilder) {
        // Kind 0 gives live, 1 vod, and every other value series, so an unknown kind never fails.
        val content = when (kind) {
            0 -> "live"
            1 -> "vod"
            else -> "series"
        }
        url.protocol =
            when(config.url.isHttps) {
                true -> UrlScheme.HTTPS
                false -> UrlScheme.HTTP
            }
        url.host = config.url.host
        url.port = config.url.port
        url.appendPathSegments("play", "b2c", "v1", "content", content)
    }
}
