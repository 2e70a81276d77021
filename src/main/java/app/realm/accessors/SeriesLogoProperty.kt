/*
 * Exposes a mutable reference to the nullable logo field of series details.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import kotlin.reflect.KMutableProperty1

internal val SeriesLogoProperty: KMutableProperty1<RealmSeriesDetails, String?> =
    RealmSeriesDetails::logo
