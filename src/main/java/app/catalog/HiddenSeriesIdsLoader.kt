/*
 * Lists the title of every series user data row flagged hidden, in result order; entries may be
 * null.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmSeriesUserData

internal class HiddenSeriesIdsLoader(private val repo: RealmSeriesRepository) {
    suspend fun load(): List<String?> {
        val hidden = (repo.getDatabase4() as RealmDatabases).dataDatabase
            .query(RealmSeriesUserData::class, "is_hidden == true").find()
        return hidden.map { it.title }
    }
}
