/*
 * Builds the request URL for one numeric id, with kind choosing a branch that sets the host
 * through TmdbHost, the path under the leading segment "3" and the query parameters. The fetch
 * classes pass it to Ktor's url block together with the request builder being configured, so the
 * path and the query end up on the same request.
 */
package app.tmdb

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import java.util.Locale

// kind selects the request: 0 person, 1 movie, 2 movie images, 3 movie with extras,
// 4 tv, 5 tv images, any other tv with extras.
internal class TmdbUrlBuilder(tmdbId: Long, params: HttpRequestBuilder, kind: Int) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Compared exactly: any value other than 0 to 5, such as 6 or -1, falls to the last branch and
     * becomes tv with extras.
     */
    private val kind: Int = kind
    private val tmdbId: Long = tmdbId
    private val params: HttpRequestBuilder = params

    /**
     * Ktor's url block passes the same URLBuilder as both receiver and argument.
     */
    override fun invoke(urlBuilder: URLBuilder, instance: URLBuilder) {
        configureUrl(urlBuilder, instance)
    }

    /**
     * Each branch replaces the whole path, so any earlier path is lost, while parameters are
     * appended on params, so running this twice on one request repeats each query parameter.
     */
    fun configureUrl(urlBuilder: URLBuilder, instance: URLBuilder) {
        when (this.kind) {
            0 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "person", this.tmdbId.toString())
                this.params.parameter("api_key", "")
            }
            1 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "movie", this.tmdbId.toString())
                // trailingQuery keeps the '?' in the built URL even when no parameter reaches it;
                // the person branch leaves the builder's default.
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
                // Read on every call, so the tag follows the current default locale, for example
                // en-US.
                this.params.parameter("language", Locale.getDefault().toLanguageTag())
            }
            2 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "movie", this.tmdbId.toString(), "images")
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
            }
            3 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "movie", this.tmdbId.toString())
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
                this.params.parameter("language", Locale.getDefault().toLanguageTag())
                // Example: tmdbId 42 gives path 3/movie/42 with api_key, language and
                // append_to_response=similar,recommendations,credits.
                this.params.parameter("append_to_response", "similar,recommendations,credits")
            }
            4 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "tv", this.tmdbId.toString())
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
                this.params.parameter("language", Locale.getDefault().toLanguageTag())
            }
            5 -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "tv", this.tmdbId.toString(), "images")
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
            }
            else -> {
                TmdbHost.apply(urlBuilder, "media-proxy.example")
                urlBuilder.pathSegments = listOf("3", "tv", this.tmdbId.toString())
                urlBuilder.trailingQuery = true
                this.params.parameter("api_key", "")
                this.params.parameter("language", Locale.getDefault().toLanguageTag())
                this.params.parameter("append_to_response", "similar,recommendations,credits")
            }
        }
    }
}
