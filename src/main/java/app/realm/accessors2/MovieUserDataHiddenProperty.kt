/*
 * Accessor named "is_hidden" over RealmMovieUserData with a boolean descriptor; get returns
 * getWatched() and f calls setWatched.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieUserData
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieUserDataHiddenProperty : n_2(RealmMovieUserData::class.java, "is_hidden", "is_hidden()Z") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovieUserData).getWatched()
        }

        /**
         * Only a non-null Boolean passes the cast; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovieUserData).setWatched((value as Boolean))
        }
    }
