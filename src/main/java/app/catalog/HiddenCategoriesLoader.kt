/*
 * Returns the label of every category user data record whose is_hidden flag is true, read with one
 * query.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmCategoryUserData
import io.realm.kotlin.ext.query

/** Loads a [List] of hidden [RealmCategoryUserData] IDs. */
class HiddenCategoriesLoader(
    private val store: CategoryRepository
) {
    suspend operator fun invoke(): List<String> {
        return store.database.dataDatabase.query<RealmCategoryUserData>(
            "is_hidden == true"
        ).find().map { it.label }
    }
}
