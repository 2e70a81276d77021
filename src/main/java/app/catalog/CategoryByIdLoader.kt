/*
 * Looks up the single category whose internal_id matches the given Identifier.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategory
import app.movie.Identifier
import app.movie.toKey

internal class CategoryByIdLoader(
    private val repo: CategoryRepository,
    private val categoryId: Identifier,
) {
    /**
     * find() gives null when nothing matches, so the !! throws NullPointerException for an unknown
     * id.
     */
    suspend fun load(): RealmCategory =
        (repo.getDatabase6() as RealmDatabases).dataDatabase
            .query(RealmCategory::class, "internal_id == $0", categoryId.toKey())
            .limit(1)
            .first()
            .find()!!
}
