package app.data

import app.movie.ProviderAccount

/** The stored playlists (provider accounts) by id. */
interface PlaylistProvider {
    /** The playlist [id]; a failure when there is none. */
    suspend fun findById(id: String): Result<ProviderAccount>
}
