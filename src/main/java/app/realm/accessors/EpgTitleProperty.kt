/*
 * Exposes a mutable reference to an EPG entry's nullable title field.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg
import kotlin.reflect.KMutableProperty1

internal val EpgTitleProperty: KMutableProperty1<RealmEpg, String?> =
    RealmEpg::title
