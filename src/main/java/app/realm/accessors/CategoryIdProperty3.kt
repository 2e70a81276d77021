/*
 * Exposes a mutable reference for reading and writing a category user record's category_id.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryUserData
import kotlin.reflect.KMutableProperty1

internal val CategoryIdProperty3: KMutableProperty1<RealmCategoryUserData, Long> =
    RealmCategoryUserData::category_id
