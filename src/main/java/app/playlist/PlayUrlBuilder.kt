/*
 * Fills a URL builder with the provider's scheme, host and port and a play path ending in the
 * content id. Kind 0 selects the vod path, and any other value selects the series path.
 */
package app.playlist

import app.movie.Identifier
import app.movie.ProviderData
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class PlayUrlBuilder(
    private val config: ProviderData,
    private val contentId: Identifier,
    private val kind: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        when (kind) {
            0 -> {
                // The scheme follows whether the configured provider URL is HTTPS, so an HTTP
                // provider gets plain HTTP play links.
                url.protocol = if (config.url.isHttps) {
                    URLProtocol.HTTPS
                } else {
                    URLProtocol.HTTP
                }
                url.host = config.url.host
                url.port = config.url.port
                // With content id 42 this gives /play/b2c/v1/content/vod/42.
                url.path("play", "b2c", "v1", "content", "vod", contentId.value.toString())
            }

            else -> {
                url.protocol = if (config.url.isHttps) {
                    URLProtocol.HTTPS
                } else {
                    URLProtocol.HTTP
                }
                url.host = config.url.host
                url.port = config.url.port
                // Every kind other than 0 lands here, so 1 and 5 alike give
                // /play/b2c/v1/content/series/<id>.
                url.path("play", "b2c", "v1", "content", "series", contentId.value.toString())
            }
        }
    }

}
