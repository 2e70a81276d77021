/*
 * Exposes a mutable reference that gets or sets a profile's sync_interval_in_minutes value.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import kotlin.reflect.KMutableProperty1

internal val ProfileSyncIntervalProperty: KMutableProperty1<RealmProfile, Long> =
    RealmProfile::sync_interval_in_minutes
