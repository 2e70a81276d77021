package app.data

import app.movie.Channel

/** The channels the user watched last (the live "Recently watched" group). */
interface RecentlyWatchedRepository {
    suspend fun fetchRecentlyWatched(): List<Channel>
}
