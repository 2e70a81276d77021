/*
 * Converts every group not marked deleted into a UserGroup.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmGroup
import kotlinx.datetime.Instant
import app.movie.UserGroup

internal class GroupListLoader(private val repo: RealmChannelRepository) {
    suspend fun load(): List<UserGroup> =
        (repo.getDatabase5() as RealmDatabases).dataDatabase
            .query(RealmGroup::class, "deleted == false")
            .find()
            .map { UserGroup(it.localName, it.localLabel, Instant.fromEpochMilliseconds(it.localLong)) }
}
