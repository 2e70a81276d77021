/*
 * Reads categories from the Realm data database and merges each one with its per-user record
 * through combine. It also writes categories in bulk or by applying a CatalogChange. Every method
 * casts the injected DatabaseProvider to RealmDatabases, so it works only when the bound provider
 * is that type. syncCategories always ends with fetchCategory, so its result is read back after
 * the write commits.
 */
package app.catalog

import app.data.TrackFilter
import app.di.InjectionHolder
import app.movie.CatalogChange
import app.movie.Category
import app.movie.ContentType
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.combine
import app.storage.toKey
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.databaseDispatcher as ioDispatcher
import fr.selleren.realmdb.tables.RealmCategory
import fr.selleren.realmdb.tables.RealmCategoryUserData
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.withContext
import org.kodein.di.instance

class CategoryRepository {
    val database: DatabaseProvider by InjectionHolder.injection.di.instance()

    /**
     * Categories are filtered by provider account id and content type ordinal. User data is loaded
     * for every record and matched by label against each category's title. A category without a
     * matching label passes null to combine, and for duplicate labels associateBy keeps the last
     * record.
     */
    suspend fun loadCategoriesWithUserData(account: ProviderAccount, type: ContentType): List<Category> {
        val categories = withContext(ioDispatcher) {
            val db = database as RealmDatabases
            db.dataDatabase.query(RealmCategory::class, "provider_id == $0 AND type == $1", account.id, type.ordinal)
                .find()
        }
        val userDataMap = withContext(ioDispatcher) {
            val db = database as RealmDatabases
            db.dataDatabase.query(RealmCategoryUserData::class, "TRUEPREDICATE")
                .find()
                .associateBy(RealmCategoryUserData::label)
        }
        return categories.map { category ->
            combine(category, userDataMap[category.title])
        }
    }

    /**
     * Both lookups use the same key from toKey. The category must exist, because the non-null
     * assertion throws when nothing matches, while missing user data is passed on as null.
     */
    suspend fun fetchCategory(id: Identifier): Category =
        combine(
            category = withContext(ioDispatcher) {
                val db = database as RealmDatabases
                db.dataDatabase.query(RealmCategory::class, "internal_id == $0", id.toKey())
                    .limit(1)
                    .first()
                    .find()!!
            },
            userData = withContext(ioDispatcher) {
                val db = database as RealmDatabases
                db.dataDatabase.query(RealmCategoryUserData::class, "internal_category_id == $0", id.toKey())
                    .limit(1)
                    .first()
                    .find()
            }
        )

    /**
     * UpdatePolicy.ALL overwrites a stored category that has the same primary key instead of
     * failing, so re-inserting is allowed. The returned count is the input size, for example 0 for
     * an empty list.
     */
    suspend fun insertCategories(categories: List<Category>): Int {
        val entities = categories.map { category ->
            RealmCategory(
                category.identifier.toKey(),
                category.num,
                category.name,
                category.type.ordinal.toLong()
            )
        }
        val db = database as RealmDatabases
        db.dataDatabase.write {
            entities.forEach { copyToRealm(it, UpdatePolicy.ALL) }
        }
        return entities.size
    }

    /**
     * The change is applied inside one write transaction. The result comes from a fresh
     * fetchCategory, which throws if the category no longer exists after the change.
     */
    suspend fun syncCategories(id: Identifier, change: CatalogChange): Category {
        val db = database as RealmDatabases
        db.dataDatabase.write {
            change.applyTo(this, id)
        }
        return fetchCategory(id)
    }

    // The following operations are not supported for categories.
    fun observe(item: Category, filter: TrackFilter): Nothing = error("")

    suspend fun setPosition(id: Identifier, position: Int): Nothing = error("")

    suspend fun refresh(account: ProviderAccount, callback: Any?): Nothing = error("")

    suspend fun delete(id: Identifier): Nothing = error("")
}
