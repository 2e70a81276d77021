/*
 * Accessor named "internal_movie_id" over RealmMovieDetails; get returns getTitle() and f writes
 * through setTitle.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieDetailsInternalMovieIdProperty : n_2(RealmMovieDetails::class.java, "internal_movie_id", "getInternal_movie_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovieDetails).getTitle()
        }

        /**
         * A null or non-String value throws at the cast, before setTitle.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovieDetails).setTitle(value as String)
        }
    }
