/*
 * Fetches the user data row for one category, matching on the identifier converted to its realm
 * id.
 */
package app.catalog

import app.movie.Identifier
import app.movie.toKey as toRealmId
import fr.selleren.realmdb.tables.RealmCategoryUserData
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope

class CategoryUserDataLoader(
    private val dao: CategoryRepository,
    private val id: Identifier
) {
    suspend fun load(scope: CoroutineScope) : RealmCategoryUserData? {
        return dao.database.dataDatabase.query<RealmCategoryUserData>(
            "internal_category_id == $0",
            id.toRealmId()
        ).first().find()
    }
}
