/*
 * The user's changes to a provider category, written to its RealmCategoryUserData row (created on
 * first change): favourite date, hidden flag, and the order of its items.
 */
package app.catalog

import app.movie.CatalogChange
import app.movie.FavoriteStatus
import app.movie.Identifier
import app.movie.Reordering
import app.movie.Visibility
import app.movie.toKey
import fr.selleren.realmdb.tables.RealmCategoryUserData
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import app.sync.DatabaseProvider

/** Applies this change to the user data of the category [id]. */
fun CatalogChange.applyTo(realm: MutableRealm, id: Identifier) {
    val key = id.toKey()
    val userData = realm.query(RealmCategoryUserData::class, "internal_category_id == $0", key).first().find()
        ?: realm.copyToRealm(RealmCategoryUserData(key, null, false, emptyMap()), UpdatePolicy.ALL)
    when (this) {
        is FavoriteStatus -> userData.favorite_date = if (favorite) date.toEpochMilliseconds() else null
        is Visibility -> userData.is_hidden = !visible
        is Reordering -> userData.items = ids.mapIndexed { index, item -> item.toString() to index }.toMap()
        else -> Unit
    }
}

/** The category a user-data row belongs to. */
internal val RealmCategoryUserData.label: String
    get() = internal_category_id

/** The databases the repository reads, as the loaders of this package ask for them. */
internal fun CategoryRepository.getDatabase(): DatabaseProvider = database

internal fun CategoryRepository.getDatabase6(): DatabaseProvider = database
