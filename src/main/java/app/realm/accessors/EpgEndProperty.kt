/*
 * Exposes a mutable reference that gets or sets an EPG entry's end.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg
import kotlin.reflect.KMutableProperty1

internal val EpgEndProperty: KMutableProperty1<RealmEpg, Long> =
    RealmEpg::end
