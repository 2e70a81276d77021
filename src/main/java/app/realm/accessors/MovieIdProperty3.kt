/*
 * Exposes a mutable reference for reading and writing a movie user record's movie_id.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieUserData
import kotlin.reflect.KMutableProperty1

internal val MovieIdProperty3: KMutableProperty1<RealmMovieUserData, Long> =
    RealmMovieUserData::movie_id
