/*
 * Lists the label of every category user data row flagged hidden, in result order; entries may be
 * null.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategoryUserData

internal class HiddenCategoryIdsLoader2(private val repo: RealmSeriesRepository) {
    suspend fun load(): List<String?> {
        val hidden = (repo.getDatabase4() as RealmDatabases).dataDatabase
            .query(RealmCategoryUserData::class, "is_hidden == true").find()
        return hidden.map { it.label }
    }
}
