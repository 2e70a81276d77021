/*
 * Accessor named "internal_movie_id" over RealmMovieUserData, routed to getInternal_movie_id and
 * setInternal_movie_id.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieUserData
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieUserDataInternalMovieIdProperty : n_2(RealmMovieUserData::class.java, "internal_movie_id", "getInternal_movie_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovieUserData).getInternal_movie_id()
        }

        /**
         * The non-null String cast makes a null value throw before the setter runs.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovieUserData).setInternal_movie_id(value as String)
        }
    }
