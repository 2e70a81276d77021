/*
 * Requests the person record for tmdbId (kind 0 of TmdbUrlBuilder, sent with no language
 * parameter) over the actor repository's client and returns the raw response.
 */
package app.tmdb

import app.tmdb.ActorRepository
import io.ktor.client.request.get
import io.ktor.client.request.url

internal class FetchTvJob(source: ActorRepository, tmdbId: Long) {
    private val source: ActorRepository = source
    private val tmdbId: Long = tmdbId

    suspend fun run(): Any? {
        val delegate = this.source.httpClient
        return delegate.get {
            url(TmdbUrlBuilder(tmdbId, this, 0))
        }
    }
}
