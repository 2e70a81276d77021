/*
 * Accessor named "series" over RealmRefreshPreferences with a boolean descriptor; get returns
 * isFlagThree() and f calls setFlagThree.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object RefreshPreferencesSeriesProperty : n_2(RealmRefreshPreferences::class.java, "series", "getSeries()Z") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmRefreshPreferences).isFlagThree()
        }

        /**
         * Only a non-null Boolean passes the cast; null or any other type throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmRefreshPreferences).setFlagThree((value as Boolean))
        }
    }
