/*
 * Builds the tv details URL for one id the same way as kind 4 of TmdbUrlBuilder, adding an
 * append_to_response value taken from the caller's list.
 */
package app.tmdb

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import java.util.Locale

internal class TvUrlBuilder(tmdbId: Long, params: HttpRequestBuilder, appendToResponse: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    private val tmdbId: Long = tmdbId
    private val params: HttpRequestBuilder = params
    private val appendToResponse: List<String> = appendToResponse

    override fun invoke(urlBuilder: URLBuilder, instance: URLBuilder) {
        TmdbHost.apply(urlBuilder, "media-proxy.example")
        urlBuilder.pathSegments = listOf("3", "tv", this.tmdbId.toString())
        urlBuilder.trailingQuery = true
        this.params.parameter("api_key", "")
        this.params.parameter("language", Locale.getDefault().toLanguageTag())
        // The list is joined with commas: ["credits", "images"] gives credits,images, and an empty
        // list still sends the parameter with an empty value.
        this.params.parameter("append_to_response", this.appendToResponse.joinToString(","))
    }
}
