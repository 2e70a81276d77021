/*
 * Exposes a mutable reference to the nullable directors field of movie details.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import kotlin.reflect.KMutableProperty1

internal val MovieDirectorsProperty: KMutableProperty1<RealmMovieDetails, String?> =
    RealmMovieDetails::directors
