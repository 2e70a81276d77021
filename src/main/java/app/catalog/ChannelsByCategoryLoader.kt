/*
 * Returns the channels linked to one category, ordered by num ascending, paired with channel
 * user-data records indexed by name; the Pair is typed Any?.
 */
package app.catalog

import app.movie.Identifier
import app.storage.toKey
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.query.Sort

class ChannelsByCategoryLoader(
    private val repository: RealmChannelRepository,
    private val categoryId: Identifier
) {
    suspend fun load(): Any? {
        val db = repository.database as RealmDatabases

        val channels = db.dataDatabase
            .query(RealmChannel::class, "ANY internal_categories == $0", categoryId.toKey())
            .sort("num", Sort.ASCENDING)
            .find()

        // Every user-data record is read, not only those of the listed channels, and associateBy
        // keeps the last record for a repeated name.
        val userData = db.dataDatabase
            .query(RealmChannelUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy(RealmChannelUserData::internal_channel_id)

        return channels to userData
    }
}
