/*
 * Wraps a repository's recently watched lookup so that failures come back as a Result.
 */
package app.data

import app.movie.Channel

class RecentlyWatchedSource(
    val repo: RecentlyWatchedRepository,
) {

    suspend fun loadRecentlyWatched(): Result<List<Channel>> {
        return runCatching { repo.fetchRecentlyWatched() }
    }

}
