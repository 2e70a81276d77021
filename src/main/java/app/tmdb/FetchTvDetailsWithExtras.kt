/*
 * Requests tv details for tvId, with the extra sections to append chosen by the caller and placed
 * in the query by TvUrlBuilder; the response is returned unread.
 */
package app.tmdb

import io.ktor.client.request.get
import io.ktor.client.request.url
import app.tmdb.MovieRepo as CategoryRepository

internal class FetchTvDetailsWithExtras(source: CategoryRepository, tvId: Long, appendToResponse: List<String>) {
    private val source: CategoryRepository = source
    private val tvId: Long = tvId
    /**
     * Each entry becomes one comma-separated item of append_to_response.
     */
    private val appendToResponse: List<String> = appendToResponse

    suspend fun run(): Any? {
        val delegate = this.source.httpClient
        return delegate.get {
            url(TvUrlBuilder(tvId, this, appendToResponse))
        }
    }
}
