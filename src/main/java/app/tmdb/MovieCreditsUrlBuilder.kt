/*
 * Points a request at a person's credit list: the host is set through TmdbHost, the path picks
 * movie or tv credits, and api_key goes onto the request builder's query.
 */
package app.tmdb

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

internal class MovieCreditsUrlBuilder(personId: Long, isMovie: Boolean, params: HttpRequestBuilder) : (URLBuilder, URLBuilder) -> Unit {
    private val params: HttpRequestBuilder = params
    private val isMovie: Boolean = isMovie
    private val personId: Long = personId

    override fun invoke(urlBuilder: URLBuilder, instance: URLBuilder) {
        TmdbHost.apply(urlBuilder, "media-proxy.example")
        // For example, personId 7 with isMovie true gives 3/person/7/movie_credits; with false it
        // gives 3/person/7/tv_credits.
        urlBuilder.pathSegments = listOf("3", "person", this.personId.toString(), if (this.isMovie) "movie_credits" else "tv_credits")
        this.params.parameter("api_key", "")
    }
}
