/*
 * Sends a sync request through the category repository's client.
 */
package app.tmdb

class SessionSync(
    private val repo: CategoryRepository
) {
    suspend fun sync() = RequestBuilder(repo.getClient()).sync().asCallResult()
}
