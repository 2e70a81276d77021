/*
 * Returns the name of every channel user-data record flagged hidden, read through the repository's
 * database; the list is empty when nothing is hidden.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannelUserData
import app.sync.RealmDatabases

class HiddenChannelIdsLoader(private val repository: RealmChannelRepository) {

    suspend fun load(): List<String> {
        val db = repository.database as RealmDatabases
        return db.dataDatabase.query(RealmChannelUserData::class, "is_hidden == true")
            .find()
            .map { it.internal_channel_id }
    }
}
