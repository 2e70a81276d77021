/*
 * The library-matching step of a VOD resolver (LocalSourceCatalog.syncFetcher,
 * MoviesRepository.syncFetcher): of the TMDB titles of an actor's credits, the ones the local store
 * holds, as ResumeActorCoroutine shows them.
 */
package app.data

/** Matches TMDB titles against a local store with [match]; failures come back as a Result. */
class SyncFetcher<T>(private val match: suspend (List<MovieSummary>) -> List<T>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(items: List<*>): Result<List<T>> = runCatching { match(items as List<MovieSummary>) }
}
