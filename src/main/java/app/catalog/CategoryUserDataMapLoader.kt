/*
 * Maps each category user data label, which may be null, to its row; when labels repeat, the last
 * row read is kept.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategoryUserData

internal class CategoryUserDataMapLoader(private val repo: CategoryRepository) {
    suspend fun load(): Map<String?, RealmCategoryUserData> =
        (repo.getDatabase6() as RealmDatabases).dataDatabase
            .query(RealmCategoryUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.label }
}
