/*
 * Sends a watch-session request for the series' session id.
 */
package app.tmdb

class FlowEmitter(
    private val repo: CategoryRepository,
    private val emitter: Series
) {
    suspend fun emit() = RequestBuilder(repo.getClient()).watchSession(emitter.sessionId).asCallResult()
}
