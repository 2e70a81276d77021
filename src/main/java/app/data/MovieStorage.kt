package app.data

import app.movie.ProviderAccount

/*
 * The playlist accounts as the OneStream loaders see them: an account by its id, and the
 * authorization of requests to its server.
 */
interface MovieStorage : RequestAuthorizer {
    /** The account with this id; a failure when there is none. */
    suspend fun fetch(id: String): Result<ProviderAccount>
}
