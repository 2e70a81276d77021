/*
 * Accessor named "movies" over RealmRefreshPreferences with a boolean descriptor; get returns
 * isFlagTwo() and f calls setFlagTwo.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object RefreshPreferencesMoviesProperty : n_2(RealmRefreshPreferences::class.java, "movies", "getMovies()Z") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmRefreshPreferences).isFlagTwo()
        }

        /**
         * Only a non-null Boolean passes the cast; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmRefreshPreferences).setFlagTwo((value as Boolean))
        }
    }
