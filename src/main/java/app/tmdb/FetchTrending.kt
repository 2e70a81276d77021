/*
 * Sends a GET for the week's trending titles of one media type through the repository's shared
 * client and returns the unparsed response.
 */
package app.tmdb

import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLProtocol
import java.util.Locale

/** TMDB's trending [mediaType] ("movie" or "tv") of the week. */
suspend fun fetchTrending(repository: MovieRepo, mediaType: String = "movie"): HttpResponse {
    val client = repository.client

    return client.get {
        url {
            TmdbHost.apply(this, "catalog-api.example")
            // The mediaType value goes into the path unchecked, so any string is sent exactly as
            // given.
            pathSegments = listOf("3", "trending", mediaType, "week")
            trailingQuery = true

            parameter("api_key", "")
            parameter("language", Locale.getDefault().toLanguageTag())
        }
    }
}
