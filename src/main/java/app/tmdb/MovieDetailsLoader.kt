/*
 * Requests TMDB details for one movie id through the repository's client.
 */
package app.tmdb

class MovieDetailsLoader(
    private val repo: MovieRepo,
    private val movieId: Long
) {
    suspend fun load() = RequestBuilder(repo.client)
        .details(movieId)
        .asCallResult()
}
