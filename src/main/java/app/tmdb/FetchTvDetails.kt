/*
 * Requests tv details for tvId in the default language (kind 4 of TmdbUrlBuilder) and returns the
 * raw response without reading its body.
 */
package app.tmdb

import io.ktor.client.request.get
import io.ktor.client.request.url
import app.tmdb.MovieRepo as CategoryRepository

internal class FetchTvDetails(source: CategoryRepository, tvId: Long) {
    private val source: CategoryRepository = source
    private val tvId: Long = tvId

    suspend fun run(): Any? {
        val delegate = this.source.httpClient
        return delegate.get {
            url(TmdbUrlBuilder(tvId, this, 4))
        }
    }
}
