/*
 * Fetches the categories of one content type whose internal id starts with the account's id,
 * sorted by ascending num. The type is matched by its enum ordinal.
 */
package app.catalog

import app.movie.ContentType
import app.movie.ProviderAccount
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategory
import io.realm.kotlin.query.Sort

class CategoryListQuery(private val repository: CategoryRepository, val type: ContentType, private val request: ProviderAccount) {

    operator fun invoke(): List<RealmCategory> = (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmCategory::class, "type == $0 && internal_id BEGINSWITH $1", type.ordinal, request.id).sort("num", Sort.ASCENDING).find()

}
