package app.data

import app.movie.ProviderAccount

/** Finds a playlist account by its id; a failure when there is none. */
interface AccountResolver {
    suspend fun resolve(id: String): Result<ProviderAccount>
}
