/*
 * Accessor named "live" over RealmRefreshPreferences with a boolean descriptor; get returns
 * isFlagOne() and f calls setFlagOne.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmRefreshPreferences
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object RefreshPreferencesLiveProperty : n_2(RealmRefreshPreferences::class.java, "live", "getLive()Z") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmRefreshPreferences).isFlagOne()
        }

        /**
         * Only a non-null Boolean passes the cast; null throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmRefreshPreferences).setFlagOne((value as Boolean))
        }
    }
