package app.data

import app.movie.ProviderAccount
import app.sync.DatabaseProvider

/*
 * The local store of playlist accounts: saves an account (with its refresh, sync and EPG
 * settings) and deletes one by id. Implemented by app.catalog.PlaylistRepo over the data database.
 */
interface PlaylistStore2 {
    suspend fun deletePlaylist(name: String): Result<Unit>

    fun getDatabase(): DatabaseProvider

    suspend fun savePlaylist(account: ProviderAccount)
}
