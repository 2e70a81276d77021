/*
 * Exposes a mutable reference to a series' nullable director field.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import kotlin.reflect.KMutableProperty1

internal val SeriesDirectorProperty: KMutableProperty1<RealmSeries, String?> =
    RealmSeries::director
