/*
 * Fetches the images of the tv entry with movieId (kind 5 of TmdbUrlBuilder) over the repository's
 * http client and parses the response body into a JSON element.
 */
package app.tmdb

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import app.tmdb.MovieRepo as CategoryRepository
import kotlinx.serialization.json.Json

internal class FetchMovieResult(source: CategoryRepository, movieId: Long) {
    private val source: CategoryRepository = source
    private val movieId: Long = movieId

    suspend fun run(): Any? {
        val delegate = this.source.httpClient
        val response = delegate.get {
            url(TmdbUrlBuilder(movieId, this, 5))
        }
        // Parsing throws if the body is not valid JSON.
        return Json.parseToJsonElement(response.body<String>())
    }
}
